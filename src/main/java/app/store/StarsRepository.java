/*
 * Loads the stars table into a map from category to quantity, reading both columns from every row.
 * The repository holds its own helper, so opening the database here can trigger creation or
 * upgrade first.
 */
package app.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public final class StarsRepository {
    public FeedReaderDbHelper databaseHelper;

    public StarsRepository(Context context) {
        this.databaseHelper = new FeedReaderDbHelper(context);
    }

    public Map<String, Integer> getStarCounts() {
        SQLiteDatabase database = this.databaseHelper.getReadableDatabase();
        Cursor cursor = database.query(
                FeedReaderDbHelper.TABLE_STARS,
                new String[]{FeedReaderDbHelper.COLUMN_STARS_CATEGORY, FeedReaderDbHelper.COLUMN_STARS_QUANTITY},
                null, null, null, null, null);
        Map<String, Integer> starCounts = new HashMap<>();
        int categoryIndex = cursor.getColumnIndex(FeedReaderDbHelper.COLUMN_STARS_CATEGORY);
        int quantityIndex = cursor.getColumnIndex(FeedReaderDbHelper.COLUMN_STARS_QUANTITY);
        while (cursor.moveToNext()) {
            // put overwrites, so when two rows share a category the later one in cursor order
            // wins. For example, rows (x, 2) then (x, 5) leave x mapped to 5.
            starCounts.put(cursor.getString(categoryIndex), cursor.getInt(quantityIndex));
        }
        cursor.close();
        return starCounts;
    }
}
