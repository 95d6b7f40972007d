/*
 * Process-wide holder of the Room database "WelroVexDB", created lazily on the first getInstance
 * call, that exposes reads and writes for pay orders, the home-feed cache entry and user records.
 * Each write gets a DAO, takes the RoomDatabase that DAO holds and runs the DAO's insert or delete
 * member inside an explicit transaction. The transaction commits only if that member returns
 * normally. All public methods are synchronized on the single instance, so calls from different
 * threads run one at a time, and main-thread queries are allowed, so callers may use them from the
 * UI thread.
 */
package app.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.free.baselib.base.BaseAppKt;
import com.welrovex.novelvideos.app.database.MyDatabase;

import java.util.ArrayList;

import app.generic.CallbackAdapter;
import app.generic.LocalStore;
import app.generic.PayOrderDeleter;
import app.generic.PayOrderInserter;
import app.generic.PayOrderUpdater;
import dao.HomeVideoFlowDao;
import entity.CacheEntry;
import entity.PayOrderEntity;
import userdata.UserRecord;

public final class DatabaseManager {

    /**
     * Volatile so that a thread that reads a non-null value also sees the fully built manager and
     * database published by the double-checked lock in getInstance.
     */
    public static volatile DatabaseManager instance;
    public final MyDatabase database;

    public DatabaseManager() {
        // Registered with the builder below; without a migration, Room cannot open a version 1
        // file at version 2.
        DatabaseMigration1To2 migration1To2 = new DatabaseMigration1To2(this);

        // allowMainThreadQueries turns off Room's check that throws when a query runs on the main
        // thread.
        this.database = (MyDatabase) Room.databaseBuilder(BaseAppKt.getAppContext(), MyDatabase.class, "WelroVexDB")
                .allowMainThreadQueries()
                .addCallback(new DatabaseCallbackLogger())
                .addMigrations(migration1To2)
                .build();
    }

    public static DatabaseManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public final synchronized void handleEntities(PayOrderEntity... entities) {
        LocalStore payOrderDao = database.payOrderDao();
        RoomDatabase db = (RoomDatabase) payOrderDao.storage;
        // Room's guard that throws if a suspending coroutine transaction is active on this thread.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((PayOrderDeleter) payOrderDao.info).handleMultiple(entities);
            // Reached only when the delete member returns; if it throws, endTransaction rolls
            // back, so a batch that fails partway leaves none of its changes applied.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final synchronized CacheEntry getDao() {
        // Returns the entry read by the home-video-flow DAO's getEntry.
        return database.homeVideoFlowDao().getEntry();
    }

    public final synchronized void insertRecords(CacheEntry... entities) {
        HomeVideoFlowDao homeVideoFlowDao = database.homeVideoFlowDao();
        RoomDatabase db = (RoomDatabase) homeVideoFlowDao.db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((PayOrderInserter) homeVideoFlowDao.inserter).insert(entities);
            // Same commit rule as handleEntities: the whole array of cache entries is written, or
            // none of it is.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final synchronized void insertItems(PayOrderEntity... entities) {
        LocalStore payOrderDao = database.payOrderDao();
        RoomDatabase db = (RoomDatabase) payOrderDao.storage;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((PayOrderInserter) payOrderDao.data).insert(entities);
            // Inserts through the pay-order DAO's data member with the same all-or-nothing
            // transaction as the other writes.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final synchronized ArrayList<PayOrderEntity> getAllOrders() {
        return database.payOrderDao().getAllOrders();
    }

    /**
     * The stored order of a trade number, or null.
     */
    public final synchronized PayOrderEntity getOrder(String tradeNo) {
        return database.payOrderDao().findByPayId(tradeNo);
    }

    public final synchronized void deleteOrderByTradeNo(String tradeNo) {
        LocalStore payOrderDao = database.payOrderDao();
        // Both delete methods share deleteOrders and differ only in which prepared statement of
        // the pay-order DAO they pass: resource for a trade number and stream for a store order
        // id.
        deleteOrders((RoomDatabase) payOrderDao.storage, (PayOrderUpdater) payOrderDao.resource, tradeNo);
    }

    public final synchronized void deleteOrderByTransactionId(String googleOrderId) {
        LocalStore payOrderDao = database.payOrderDao();
        deleteOrders((RoomDatabase) payOrderDao.storage, (PayOrderUpdater) payOrderDao.stream, googleOrderId);
    }

    /**
     * Runs one of the PayOrder delete statements with its value, in a transaction.
     */
    private static void deleteOrders(RoomDatabase db, PayOrderUpdater statement, String value) {
        db.assertNotSuspendingTransaction();
        // acquire hands out the DAO's shared prepared statement, so it must go back through
        // release when this call ends.
        SupportSQLiteStatement stmt = statement.acquire();
        // bindString rejects null, so a null key is bound as SQL NULL instead.
        if (value == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value);
        }
        db.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting a key that is not stored is not an
            // error.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // release sits in finally so the statement goes back even when execution throws or the
            // transaction rolls back.
            statement.release(stmt);
        }
    }

    /**
     * Inserts launch records into User atomically, like insertRecords.
     */
    public final synchronized void insertUsers(UserRecord... users) {
        CallbackAdapter userDao = database.userDao();
        RoomDatabase db = (RoomDatabase) userDao.host;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((PayOrderInserter) userDao.delegate).insert(users);
            // The user rows are committed only after the insert member returns.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
