/*
 * Opens mcqnotes.db at schema version 1 and creates the daily_tests table on first open.
 * saveTestDate and getTestDates write and read that table. Task lets callers bundle such calls
 * into one unit, which runTask runs at once on the current thread.
 */
package com.pelnerex.mcqnotes.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the dates of the daily tests taken, as MM-dd-yyyy strings, in the app's SQLite database.
 */
public class DataRepository extends SQLiteOpenHelper {

    public interface Task {
        void run(DataRepository repository);
    }

    public DataRepository(Context context) {
        super(context, "mcqnotes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making test_date the primary key allows each date string only once.
        db.execSQL("CREATE TABLE daily_tests (test_date TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs the task on the calling thread; callers already run in the background. */
    public void runTask(Task task) {
        task.run(this);
    }

    public void saveTestDate(String date) {
        ContentValues values = new ContentValues();
        values.put("test_date", date);
        // CONFLICT_IGNORE makes saving a date that is already stored a no-op instead of an error,
        // so saving the same day twice leaves one row.
        getWritableDatabase().insertWithOnConflict("daily_tests", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public List<String> getTestDates() {
        List<String> dates = new ArrayList<>();
        // The query has no ORDER BY, so the order of the dates is not defined; try-with-resources
        // closes the cursor even if reading fails.
        try (Cursor cursor = getReadableDatabase().query("daily_tests", new String[]{"test_date"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                dates.add(cursor.getString(0));
            }
        }
        return dates;
    }
}
