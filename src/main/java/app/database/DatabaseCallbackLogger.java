/*
 * Room callback that, after the base callback runs, writes a debug log line under tag c when the
 * database file is first created and each time it is opened.
 */
package app.database;

import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseCallbackLogger extends RoomDatabase.Callback {
    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        super.onCreate(database);
        Log.d("c", "db create");
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        super.onOpen(database);
        Log.d("c", "db open");
    }
}
