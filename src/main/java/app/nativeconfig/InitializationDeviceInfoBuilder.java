/*
 * Records four strings describing the app and device (bundle id, make, model and OS version) on an
 * InitializationDeviceInfo message. Each setter calls copyOnWrite() and forwards to the cast
 * instance, so the order of the calls does not matter.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;

public final class InitializationDeviceInfoBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    /**
     * The default instance must be an InitializationDeviceInfo for the casts in the setters to
     * succeed.
     */
    public InitializationDeviceInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setBundleId(String value) {
        // Ensures the builder owns a mutable instance before the string is stored.
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setBundleId(value);
    }

    public final void setDeviceMake(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setDeviceMake(value);
    }

    public final void setDeviceModel(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setDeviceModel(value);
    }

    public final void setOsVersion(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setOsVersion(value);
    }
}
