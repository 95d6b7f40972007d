/*
 * Builds Room's update-or-delete statement for PayOrder rows and binds one entity to it, reusing
 * PayOrderInserter's column binding so both adapters agree on column order.
 */
package app.generic;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.PayOrderEntity;

/**
 * Room's adapter that writes PayOrder rows by id: kind 2 updates every column of the row, kind 3
 * deletes it.
 */
public final class PayOrderDeleter extends EntityDeletionOrUpdateAdapter<PayOrderEntity> {
    public final int kind;

    public PayOrderDeleter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (this.kind == 2) {
            return "UPDATE OR ABORT `PayOrder` SET `id` = ?,`payid` = ?,`googleOrderId` = ?,`purchaseToken` = ?,`productId` = ?,`productType` = ?,`package_name` = ?,`sandbox` = ?,`step` = ?,`createTime` = ?,`user_uuid` = ? WHERE `id` = ?";
        }
        return "DELETE FROM `PayOrder` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PayOrderEntity order) {
        if (this.kind == 2) {
            PayOrderInserter.bindPayOrder(statement, order);
            // The eleven SET values fill slots 1 to 11, so the id for WHERE `id` = ? goes last, in
            // slot 12.
            statement.bindLong(12, order.id);
        } else {
            // The delete has a single placeholder, the id.
            statement.bindLong(1, order.id);
        }
    }
}
