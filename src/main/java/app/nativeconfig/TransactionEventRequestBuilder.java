/*
 * Builds a transaction event request that holds a list of transaction data entries along with
 * device info. addAllTransactionData2 passes a batch of entries to the request, and
 * getTransactionDataList2 exposes a read-only view of the current list. The remaining setters
 * store static and dynamic device info and the app store. Each writer calls copyOnWrite before
 * changing the working instance.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;
import gateway.v1.TransactionEventRequestOuterClass$StoreType;
import gateway.v1.TransactionEventRequestOuterClass$TransactionEventRequest;

import java.util.Collections;
import java.util.List;

public final class TransactionEventRequestBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public final void addAllTransactionData2(Iterable iterable) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).addAllTransactionData(iterable);
    }

    /**
     * Reading does not call copyOnWrite. The unmodifiableList wrapper rejects add and remove, so
     * the list must be changed through addAllTransactionData2.
     */
    public final List getTransactionDataList2() {
        return Collections.unmodifiableList(((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).getTransactionDataList());
    }

    /**
     * The store is always STORE_TYPE_GOOGLE_PLAY; there is no argument that lets a caller pick
     * another store type.
     */
    public final void setAppStore2() {
        TransactionEventRequestOuterClass$StoreType storeType = TransactionEventRequestOuterClass$StoreType.STORE_TYPE_GOOGLE_PLAY;
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).setAppStore(storeType);
    }

    public final void setDynamicDeviceInfo3(DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).setDynamicDeviceInfo(dynamicDeviceInfo);
    }

    public final void setStaticDeviceInfo3(StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).setStaticDeviceInfo(staticDeviceInfo);
    }

    public TransactionEventRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
