/*
 * Wraps SQLiteOpenHelper around the clocks database; callers pass the file name and version.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens Items.db; its one table, clocks, holds the alarm clocks.
 */
public class ItemsDbHelper extends SQLiteOpenHelper {

    public ItemsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet. AUTOINCREMENT keeps the ids of deleted
        // clocks from being reused.
        db.execSQL("create table clocks(id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, create_time TEXT, repeat TEXT, isSwitchOn INTEGER, ifVibrate TEXT)");
    }

    /**
     * The body is empty, so a higher version number keeps the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
