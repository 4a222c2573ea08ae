/*
 * Reads every category string stored in the learned table into a list, one entry per row in the
 * order the cursor returns them. Duplicates are kept, and an empty table yields an empty list.
 * Each repository builds its own helper, and the first database open here runs any pending create
 * or upgrade.
 */
package app.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class LearnedRepository {
    public FeedReaderDbHelper databaseHelper;

    public LearnedRepository(Context context) {
        this.databaseHelper = new FeedReaderDbHelper(context);
    }

    public List<String> getLearnedCategories() {
        SQLiteDatabase database = this.databaseHelper.getReadableDatabase();
        Cursor cursor = database.query(
                FeedReaderDbHelper.TABLE_LEARNED,
                new String[]{FeedReaderDbHelper.COLUMN_LEARNED_CATEGORY},
                null, null, null, null, null);
        List<String> categories = new ArrayList<>();
        int categoryIndex = cursor.getColumnIndex(FeedReaderDbHelper.COLUMN_LEARNED_CATEGORY);
        while (cursor.moveToNext()) {
            categories.add(cursor.getString(categoryIndex));
        }
        cursor.close();
        return categories;
    }
}
