/*
 * Builds one transaction data entry. Each setter calls copyOnWrite and then stores a single field:
 * the event id bytes, product, product id, timestamp, transaction, transaction id or transaction
 * state. No getters appear here, and the setters return nothing, so fields are set by separate
 * calls in any order before building. The class implements the TransactionDataOrBuilder interface.
 */
package app.nativeconfig;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.Timestamp;

import gateway.v1.TransactionEventRequestOuterClass$TransactionData;
import gateway.v1.TransactionEventRequestOuterClass$TransactionState;

public final class TransactionDataBuilder extends GeneratedMessageLite$Builder implements TransactionDataOrBuilder {
    public final void setEventId2(ByteString byteString) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setEventId(byteString);
    }

    public final void setProduct2(String str) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setProduct(str);
    }

    public final void setProductId2(String str) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setProductId(str);
    }

    /**
     * Takes a protobuf Timestamp, which holds seconds and nanos since the Unix epoch, rather than
     * a plain number.
     */
    public final void setTimestamp2(Timestamp timestamp) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setTimestamp(timestamp);
    }

    public final void setTransaction2(String str) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setTransaction(str);
    }

    public final void setTransactionId2(String str) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setTransactionId(str);
    }

    public final void setTransactionState2(TransactionEventRequestOuterClass$TransactionState transactionState) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setTransactionState(transactionState);
    }

    /**
     * The given default instance is the starting point for the working copy that the setters
     * modify.
     */
    public TransactionDataBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
