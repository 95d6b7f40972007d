/*
 * Concrete Room database. createOpenHelper wires the SQLite helper through a RoomOpenHelper and
 * DatabaseOpenHelperDelegate, createInvalidationTracker registers the four tables for change
 * notification, and clearAllTables empties them in one transaction. Each DAO getter builds its DAO
 * at most once under the instance lock and caches it in a volatile field. The static accessors let
 * code outside RoomDatabase's protected scope reach the inherited callback list and database
 * field.
 */
package com.welrovex.novelvideos.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.generic.CallbackAdapter;
import dao.HomeVideoFlowDao;
import app.generic.LocalStore;
import app.generic.PayOrderInserter;

import app.database.DatabaseOpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
  /**
   * The cached DAO fields are volatile, so a DAO published inside the synchronized getter is fully
   * visible to threads that read it on the unsynchronized fast path.
   */
  public volatile HomeVideoFlowDao cachedHomeVideoFlowDao;

  public volatile LocalStore cachedPayOrderDao;

  public volatile CallbackAdapter cachedUserDao;

  // Static accessors for the protected callback list and database of RoomDatabase
  public static List getCallbacks(MyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List loadCallbacks(MyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List peekCallbacks(MyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List obtainCallbacks(MyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List collectCallbacks(MyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List readCallbacks(MyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List fetchCallbacks(MyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Lets code outside the class set the inherited protected mDatabase field.
   */
  public static void setDatabase(MyDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
    impl.mDatabase = mDatabase;
  }

  public static List listCallbacks(MyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List queryCallbacks(MyDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Public so that the open delegate, a separate class, can start the tracker when the database
   * opens.
   */
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
    super.internalInitInvalidationTracker(database);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper takes the two strings as its identity and legacy schema hashes and compares
    // them with the hash stored in the opened database to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new DatabaseOpenHelperDelegate(this), "15a75a160e125719d0010710bd7a58d2", "00f24b8c3c97d533bbb59581622feb48");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory only creates the helper; the database file is opened on the first
    // readable or writable database request.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these table names, so they must match the entity tables; both
    // maps are empty because no shadow tables or views are declared.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HomeVideoFlowData","User","PayOrder","UserInfo");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction means either all four tables are emptied or, if a statement throws, none
      // are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HomeVideoFlowData`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `PayOrder`");
      _db.execSQL("DELETE FROM `UserInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes pending pages into the main file before VACUUM shrinks it;
      // VACUUM is skipped while an outer transaction is still open, because SQLite rejects it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, so none of them needs a TypeConverter.
    _typeConvertersMap.put(HomeVideoFlowDao.class, Collections.emptyList());
    _typeConvertersMap.put(CallbackAdapter.class, Collections.emptyList());
    _typeConvertersMap.put(LocalStore.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both this set and the migration list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final HomeVideoFlowDao homeVideoFlowDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second null
    // check inside the lock stops two racing threads from each building a DAO.
    if (cachedHomeVideoFlowDao != null) {
      return cachedHomeVideoFlowDao;
    } else {
      synchronized(this) {
        if(cachedHomeVideoFlowDao == null) {
          cachedHomeVideoFlowDao = new HomeVideoFlowDao(this);
        }
        return cachedHomeVideoFlowDao;
      }
    }
  }

  @Override
  public final LocalStore payOrderDao() {
    if (cachedPayOrderDao != null) {
      return cachedPayOrderDao;
    } else {
      synchronized(this) {
        if(cachedPayOrderDao == null) {
          cachedPayOrderDao = new LocalStore(this);
        }
        return cachedPayOrderDao;
      }
    }
  }

  @Override
  public final CallbackAdapter userDao() {
    if (cachedUserDao != null) {
      return cachedUserDao;
    } else {
      synchronized(this) {
        if(cachedUserDao == null) {
          // Unlike the other two DAOs, this one also receives a PayOrderInserter built on this
          // database.
          cachedUserDao = new CallbackAdapter(this, new PayOrderInserter(this, 0));
        }
        return cachedUserDao;
      }
    }
  }
}
