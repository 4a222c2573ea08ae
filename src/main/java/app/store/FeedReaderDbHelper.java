/*
 * Defines the SQLite schema for the stars, learned and favorite tables and moves stored databases
 * forward one version at a time. On first open, SQLiteOpenHelper compares the stored version with
 * DATABASE_VERSION. It calls onCreate for a new file, and onUpgrade or onDowngrade when the
 * versions differ. onUpgrade feeds each intermediate number to upgradeToVersion, whose steps
 * either rebuild tables or delete learned rows for retired categories. The table and column names
 * are package-visible so the repositories in this package query the same schema.
 */
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FeedReaderDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on existing files. Each new value
     * needs a matching branch in upgradeToVersion, since numbers without a branch change nothing
     * there.
     */
    private static final int DATABASE_VERSION = 8;
    private static final String DATABASE_NAME = "FeedReader.db";

    static final String TABLE_FAVORITE = "uk_favorite";
    static final String TABLE_STARS = "uk_stars";
    static final String TABLE_LEARNED = "uk_learned";

    static final String COLUMN_LEARNED_CATEGORY = "uk_learned_category";
    static final String COLUMN_STARS_CATEGORY = "uk_stars_category";
    static final String COLUMN_STARS_QUANTITY = "uk_stars_quatity";

    /**
     * Runs the single step for one target version; 1, 2 and numbers above 8 match no branch and do
     * nothing. Steps assume the earlier ones ran: 6 to 8 delete from the learned table that step 5
     * creates, so on a file without that table SQLite rejects the statement. Example: opening a
     * version 4 file with DATABASE_VERSION 8 runs steps 5, 6, 7 and 8 in that order.
     */
    public final void upgradeToVersion(SQLiteDatabase db, int version) {
        if (version == 3) {
            db.execSQL(CREATE_ENTRIES_STARS);
        } else if (version == 4) {
            // Dropping before recreating empties the stars table and resets its schema, and IF
            // EXISTS keeps the drop from failing when the table is absent.
            db.execSQL(DELETE_ENTRIES_STARS);
            db.execSQL(CREATE_ENTRIES_STARS);
        } else if (version == 5) {
            db.execSQL(DELETE_ENTRIES_FAVORITES);
            db.execSQL(CREATE_ENTRIES_LEARNED);
        } else if (version == 6) {
            deleteCategoriesV6(db);
        } else if (version == 7) {
            deleteShoppingCategories(db);
        } else if (version == 8) {
            deleteAdjectiveCategories(db);
        }
    }

    /**
     * Builds a quoted, comma-separated SQL list and deletes every learned row whose category
     * equals one of its values, leaving rows with other categories untouched.
     */
    public final void deleteCategoriesV6(SQLiteDatabase db) {
        String categories = "'animals_bat'," +
                "'animals_bee'," +
                "'animals_beetle'," +
                "'animals_bird'," +
                "'animals_butterfly'," +
                "'animals_chicken'," +
                "'animals_dolphin'," +
                "'animals_duck'," +
                "'animals_fish'," +
                "'animals_shark'," +
                "'animals_snake'," +
                "'animals_turtle'," +
                "'animals_whale'," +
                "'animals_rooster'," +
                "'animals_parrot'," +
                "'animals_owl'," +
                "'nature_tree'," +
                "'nature_flower'," +
                "'nature_grass'," +
                "'hospital_mask'," +
                "'hospital_ointment'," +
                "'hospital_serum'," +
                "'hospital_medication'";
        db.execSQL("DELETE FROM " + TABLE_LEARNED + " WHERE " + COLUMN_LEARNED_CATEGORY + " IN (" + categories + ")");
    }

    /**
     * Same pattern as deleteCategoriesV6 with a shorter list; a value that matches no row simply
     * deletes nothing.
     */
    public final void deleteShoppingCategories(SQLiteDatabase db) {
        String categories = "'shopping_stationery'," +
                "'shopping_luggage'";
        db.execSQL("DELETE FROM " + TABLE_LEARNED + " WHERE " + COLUMN_LEARNED_CATEGORY + " IN (" + categories + ")");
    }

    public final void deleteAdjectiveCategories(SQLiteDatabase db) {
        String categories = "'adjectives_boring'," +
                "'adjectives_nice'," +
                "'beach_wave'," +
                "'adjectives_2_careful'," +
                "'adjectives_insecure'," +
                "'people_parents'," +
                "'adjectives_confident'";
        db.execSQL("DELETE FROM " + TABLE_LEARNED + " WHERE " + COLUMN_LEARNED_CATEGORY + " IN (" + categories + ")");
    }

    public FeedReaderDbHelper(Context context) {
        // Passes a null cursor factory so default cursors are used. Nothing is opened or migrated
        // until a caller asks for a readable or writable database.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new database gets all three tables here directly and never passes through
        // upgradeToVersion.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITE + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uk_languageSelected TEXT," +
                "uk_languageCell TEXT," +
                "uk_txt TEXT)");
        db.execSQL(CREATE_ENTRIES_STARS);
        db.execSQL(CREATE_ENTRIES_LEARNED);
    }

    // Applies each version's step in order, from the one after oldVersion up to newVersion.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            upgradeToVersion(db, i);
        }
    }

    // Delegates to onUpgrade, which applies no steps when oldVersion is above newVersion.
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Shared by onCreate and upgrade steps 3 and 4 so new and upgraded files build the same stars
     * schema.
     */
    static final String CREATE_ENTRIES_STARS = "CREATE TABLE " + TABLE_STARS + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_STARS_CATEGORY + " TEXT," +
            COLUMN_STARS_QUANTITY + " INT)";

    static final String DELETE_ENTRIES_STARS = "DROP TABLE IF EXISTS " + TABLE_STARS;

    private static final String DELETE_ENTRIES_FAVORITES = "DROP TABLE IF EXISTS " + TABLE_FAVORITE;

    private static final String CREATE_ENTRIES_LEARNED = "CREATE TABLE " + TABLE_LEARNED + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_LEARNED_CATEGORY + " TEXT)";

}
