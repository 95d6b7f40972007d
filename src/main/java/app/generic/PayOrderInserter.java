/*
 * Writes rows of three tables through one Room insertion adapter: createQuery picks the SQL by
 * kind and bind fills its placeholders from the matching row object, with bindPayOrder and
 * bindText shared with PayOrderDeleter.
 */
package app.generic;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.CacheEntry;
import entity.PayOrderEntity;
import userdata.UserRecord;

/**
 * Room's insertion adapter for one of the tables, chosen by kind: 0 User, 1 PayOrder,
 * 2 HomeVideoFlowData. A row with the same primary key is replaced. A PayOrder id of 0 lets SQLite
 * assign the next id.
 */
public final class PayOrderInserter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public PayOrderInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `User` (`id`,`user_id`,`is_new`,`is_first_install`) VALUES (?,?,?,?)";
            case 1:
                // Example: an id of 0 binds as nullif(0, 0), which is NULL, so the row gets a new
                // id; an id of 7 stays 7 and replaces any existing row 7.
                return "INSERT OR REPLACE INTO `PayOrder` (`id`,`payid`,`googleOrderId`,`purchaseToken`,`productId`,`productType`,`package_name`,`sandbox`,`step`,`createTime`,`user_uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `HomeVideoFlowData` (`id`,`home_video_flow_json`,`currentTimes`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0: {
                // The value must be the object type that belongs to the kind, or the cast throws
                // ClassCastException; the same holds in the other branches.
                UserRecord user = (UserRecord) value;
                statement.bindLong(1, user.id);
                bindText(statement, 2, user.userId);
                // Booleans are stored as 1 for true and 0 for false.
                statement.bindLong(3, user.isNew ? 1 : 0);
                statement.bindLong(4, user.isFirstInstall ? 1 : 0);
                break;
            }
            case 1:
                bindPayOrder(statement, (PayOrderEntity) value);
                break;
            // Any kind other than 0 and 1 falls here, matching the HomeVideoFlowData query in
            // createQuery.
            default: {
                CacheEntry entry = (CacheEntry) value;
                statement.bindLong(1, entry.id);
                bindText(statement, 2, entry.json);
                bindText(statement, 3, entry.currentTimes);
                break;
            }
        }
    }

    /**
     * Binds the eleven PayOrder columns in table order, id first.
     */
    static void bindPayOrder(SupportSQLiteStatement statement, PayOrderEntity order) {
        // Slot numbers follow the column list of both the kind 1 INSERT and PayOrderDeleter's
        // UPDATE SET clause, so reordering here changes what each column receives in both
        // statements.
        statement.bindLong(1, order.id);
        bindText(statement, 2, order.payId);
        bindText(statement, 3, order.googleOrderId);
        bindText(statement, 4, order.purchaseToken);
        bindText(statement, 5, order.productId);
        bindText(statement, 6, order.productType);
        bindText(statement, 7, order.packageName);
        bindText(statement, 8, order.sandbox);
        bindText(statement, 9, order.step);
        bindText(statement, 10, order.createTime);
        bindText(statement, 11, order.userId);
    }

    /**
     * Sends a null string through bindNull as SQL NULL and any other string through bindString.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
