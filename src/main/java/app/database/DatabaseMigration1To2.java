/*
 * Upgrades the schema from version 1 to 2 by creating UserInfo and adding user_uuid to PayOrder,
 * with the defaults that the schema check in DatabaseOpenHelperDelegate expects.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseMigration1To2 extends Migration {
    public final DatabaseManager holder;

    public DatabaseMigration1To2(DatabaseManager holder) {
        // Room runs this only when a version 1 file is opened at version 2.
        super(1, 2);
        this.holder = holder;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("create table UserInfo (nickname text default '',id integer primary key autoincrement not null,user_id text default '',user_uuid text default '',isVip text default '',token text default '',constatTaskTime text default '',hasLogin text default '0')");
        database.execSQL("alter table PayOrder add column user_uuid text default ''");
    }
}
