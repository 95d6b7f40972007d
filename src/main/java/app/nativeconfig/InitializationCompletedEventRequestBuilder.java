/*
 * Attaches the dynamic and static device info messages to an InitializationCompletedEventRequest.
 * Both setters copy on write and then forward to the cast instance.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class InitializationCompletedEventRequestBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    /**
     * Pass the request's default instance; the setters cast this.instance to that type and throw
     * ClassCastException for any other.
     */
    public InitializationCompletedEventRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        // Copying first keeps a request already returned by build() from picking up the new device
        // info.
        copyOnWrite();
        ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest) this.instance)
                .setDynamicDeviceInfo(value);
    }

    public final void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest) this.instance)
                .setStaticDeviceInfo(value);
    }
}
