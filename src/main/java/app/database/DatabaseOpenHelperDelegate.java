/*
 * Tells Room's open helper how to build, tear down, announce and verify the version 2 schema of
 * four tables: HomeVideoFlowData, User, PayOrder and UserInfo. createAllTables and dropAllTables
 * hold the DDL. The three lifecycle hooks forward events to the callbacks registered on the
 * MyDatabase_Impl held in the database field. onValidateSchema rebuilds the expected columns of
 * each table and compares them with what SQLite reports. The DDL and the expected columns describe
 * the same schema, so a change to a table must be made in both places, along with the identity
 * hash, and usually needs a new migration.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welrovex.novelvideos.app.database.MyDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class DatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final MyDatabase_Impl database;

    public DatabaseOpenHelperDelegate(MyDatabase_Impl database) {
        // 2 is the schema version; opening an older file makes Room run registered migrations such
        // as DatabaseMigration1To2 up to it.
        super(2);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        // IF NOT EXISTS lets these statements run without error on a file where a table already
        // exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS `HomeVideoFlowData` (`id` INTEGER NOT NULL, `home_video_flow_json` TEXT DEFAULT '', `currentTimes` TEXT DEFAULT '', PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `user_id` TEXT DEFAULT '', `is_new` INTEGER NOT NULL DEFAULT true, `is_first_install` INTEGER NOT NULL DEFAULT true, PRIMARY KEY(`id`))");
        // Defaults such as '1' for sandbox and '0' for step are text and must read back exactly as
        // the quoted defaults that onValidateSchema expects.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PayOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payid` TEXT DEFAULT '', `googleOrderId` TEXT DEFAULT '', `purchaseToken` TEXT DEFAULT '', `productId` TEXT DEFAULT '', `productType` TEXT DEFAULT '', `package_name` TEXT DEFAULT '', `sandbox` TEXT DEFAULT '1', `step` TEXT DEFAULT '0', `createTime` TEXT DEFAULT '0', `user_uuid` TEXT DEFAULT '')");
        database.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT DEFAULT '', `user_uuid` TEXT DEFAULT '', `nickname` TEXT DEFAULT '', `isVip` TEXT DEFAULT '', `token` TEXT DEFAULT '', `constatTaskTime` TEXT DEFAULT '', `hasLogin` TEXT DEFAULT '0')");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps the schema identity hash in this single-row table and compares it on open, so
        // it must change whenever the DDL above changes.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15a75a160e125719d0010710bd7a58d2')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        // Runs when Room discards the file's contents; after the drops, each callback's
        // onDestructiveMigration runs.
        database.execSQL("DROP TABLE IF EXISTS `HomeVideoFlowData`");
        database.execSQL("DROP TABLE IF EXISTS `User`");
        database.execSQL("DROP TABLE IF EXISTS `PayOrder`");
        database.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        MyDatabase_Impl impl = this.database;
        // A null list means no callbacks were registered; the size is read once and each callback
        // is fetched by index.
        if (MyDatabase_Impl.getCallbacks(impl) != null) {
            int size = MyDatabase_Impl.readCallbacks(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) MyDatabase_Impl.loadCallbacks(impl).get(i)).onDestructiveMigration(database);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        MyDatabase_Impl impl = this.database;
        // Runs each registered callback, including the logger that DatabaseManager adds, once the
        // tables exist in a new file.
        if (MyDatabase_Impl.peekCallbacks(impl) != null) {
            int size = MyDatabase_Impl.obtainCallbacks(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) MyDatabase_Impl.collectCallbacks(impl).get(i)).onCreate(database);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        MyDatabase_Impl impl = this.database;
        // The connection is stored and the invalidation tracker is set up before the callbacks
        // run, so a callback that queries or observes tables finds both ready.
        MyDatabase_Impl.setDatabase(impl, database);
        impl.internalInitInvalidationTracker(database);
        if (MyDatabase_Impl.listCallbacks(impl) != null) {
            int size = MyDatabase_Impl.queryCallbacks(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) MyDatabase_Impl.fetchCallbacks(impl).get(i)).onOpen(database);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase database) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        // Clears Room's FTS sync triggers before migration SQL runs; onPostMigrate has nothing to
        // restore because none of these tables is full-text.
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // when not part of it), default as SQL text and the created-from marker; id here is the
        // only key column and has no default.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("home_video_flow_json", new TableInfo.Column("home_video_flow_json", "TEXT", false, 0, "''", 1));
        columns.put("currentTimes", new TableInfo.Column("currentTimes", "TEXT", false, 0, "''", 1));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo expectedInfo = new TableInfo("HomeVideoFlowData", columns, foreignKeys, indices);
        TableInfo readInfo = TableInfo.read(database, "HomeVideoFlowData");
        // TableInfo equality covers the column map, foreign keys and indices; the first table that
        // differs ends the check, and Room will not finish opening on a false result, showing both
        // descriptions in the message.
        if (!expectedInfo.equals(readInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "HomeVideoFlowData(com.welrovex.novelvideos.app.database.bean.HomeVideoFlowData).\n Expected:\n" + expectedInfo + "\n Found:\n" + readInfo);
        }

        HashMap<String, TableInfo.Column> userColumns = new HashMap<>(4);
        userColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        userColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, "''", 1));
        // The default is compared as the text true, matching the DDL literally, not as 1.
        userColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, "true", 1));
        userColumns.put("is_first_install", new TableInfo.Column("is_first_install", "INTEGER", true, 0, "true", 1));
        HashSet<TableInfo.ForeignKey> userForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> userIndices = new HashSet<>(0);
        TableInfo expectedUserInfo = new TableInfo("User", userColumns, userForeignKeys, userIndices);
        TableInfo readUserInfo = TableInfo.read(database, "User");
        if (!expectedUserInfo.equals(readUserInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "User(com.welrovex.novelvideos.app.database.bean.User).\n Expected:\n" + expectedUserInfo + "\n Found:\n" + readUserInfo);
        }

        // The capacity is only a sizing hint, equal to the eleven columns put below.
        HashMap<String, TableInfo.Column> payOrderColumns = new HashMap<>(11);
        payOrderColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        payOrderColumns.put("payid", new TableInfo.Column("payid", "TEXT", false, 0, "''", 1));
        payOrderColumns.put("googleOrderId", new TableInfo.Column("googleOrderId", "TEXT", false, 0, "''", 1));
        payOrderColumns.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, "''", 1));
        payOrderColumns.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, "''", 1));
        payOrderColumns.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, "''", 1));
        payOrderColumns.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, "''", 1));
        payOrderColumns.put("sandbox", new TableInfo.Column("sandbox", "TEXT", false, 0, "'1'", 1));
        payOrderColumns.put("step", new TableInfo.Column("step", "TEXT", false, 0, "'0'", 1));
        payOrderColumns.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, "'0'", 1));
        // DatabaseMigration1To2 adds this column with default '', which this entry requires for an
        // upgraded file to pass.
        payOrderColumns.put("user_uuid", new TableInfo.Column("user_uuid", "TEXT", false, 0, "''", 1));
        HashSet<TableInfo.ForeignKey> payOrderForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> payOrderIndices = new HashSet<>(0);
        TableInfo expectedPayOrderInfo = new TableInfo("PayOrder", payOrderColumns, payOrderForeignKeys, payOrderIndices);
        TableInfo readPayOrderInfo = TableInfo.read(database, "PayOrder");
        if (!expectedPayOrderInfo.equals(readPayOrderInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "PayOrder(com.welrovex.novelvideos.app.database.bean.PayOrder).\n Expected:\n" + expectedPayOrderInfo + "\n Found:\n" + readPayOrderInfo);
        }

        // DatabaseMigration1To2 declares these columns in another order; because columns are
        // compared as a map keyed by name, only names, types, flags and defaults must agree.
        HashMap<String, TableInfo.Column> userInfoColumns = new HashMap<>(8);
        userInfoColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        userInfoColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, "''", 1));
        userInfoColumns.put("user_uuid", new TableInfo.Column("user_uuid", "TEXT", false, 0, "''", 1));
        userInfoColumns.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, "''", 1));
        userInfoColumns.put("isVip", new TableInfo.Column("isVip", "TEXT", false, 0, "''", 1));
        userInfoColumns.put("token", new TableInfo.Column("token", "TEXT", false, 0, "''", 1));
        userInfoColumns.put("constatTaskTime", new TableInfo.Column("constatTaskTime", "TEXT", false, 0, "''", 1));
        userInfoColumns.put("hasLogin", new TableInfo.Column("hasLogin", "TEXT", false, 0, "'0'", 1));
        HashSet<TableInfo.ForeignKey> userInfoForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> userInfoIndices = new HashSet<>(0);
        TableInfo expectedUserInfoTable = new TableInfo("UserInfo", userInfoColumns, userInfoForeignKeys, userInfoIndices);
        TableInfo readUserInfoTable = TableInfo.read(database, "UserInfo");
        if (!expectedUserInfoTable.equals(readUserInfoTable)) {
            return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.welrovex.novelvideos.app.database.bean.UserInfo).\n Expected:\n" + expectedUserInfoTable + "\n Found:\n" + readUserInfoTable);
        }

        // Reached only when all four tables match what is on disk.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
