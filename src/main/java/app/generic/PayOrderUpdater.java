package app.generic;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A prepared PayOrder statement taking one value: kind 0 deletes the rows of a trade number
 * (payid), kind 1 the rows of a Google order id.
 */
public final class PayOrderUpdater extends SharedSQLiteStatement {
    public final int kind;

    public PayOrderUpdater(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (this.kind == 0) {
            return "DELETE FROM PayOrder WHERE payid = ?";
        }
        return "DELETE FROM PayOrder WHERE googleOrderId = ?";
    }
}
