/*
 * Loads the latest cached home feed: getEntry asks for one HomeVideoFlowData row ordered by
 * currentTimes descending, maps its id, JSON and time columns into a CacheEntry, and closes the
 * cursor and releases the query on every exit.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.generic.PayOrderInserter;
import entity.CacheEntry;

/**
 * Room DAO for HomeVideoFlowData, the cached home feed.
 */
public final class HomeVideoFlowDao {
    public final RoomDatabase db;
    public final PayOrderInserter inserter;

    public HomeVideoFlowDao(RoomDatabase db) {
        this.db = db;
        this.inserter = new PayOrderInserter(db, 2);
    }

    /**
     * The most recently saved feed, or null while none is stored.
     */
    public CacheEntry getEntry() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HomeVideoFlowData ORDER BY currentTimes DESC LIMIT 1", 0);
        db.assertNotSuspendingTransaction();
        // The false argument leaves the cursor rows uncopied, and the null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_video_flow_json");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentTimes");
            // An empty table returns null here, and the finally block still closes the cursor and
            // releases the query.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new CacheEntry(cursor.getInt(idIndex),
                    cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex),
                    cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex));
        } finally {
            cursor.close();
            // Release hands the query back to Room's shared pool, so it comes only after the
            // cursor is closed.
            query.release();
        }
    }
}
