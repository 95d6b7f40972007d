/*
 * Builds the ad operations configuration. Its setters take no arguments, and each one writes a
 * fixed timeout: 5000 ms to get a token, 30000 ms to load and 10000 ms to show.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$AdOperationsConfiguration;

public final class AdOperationsConfigurationBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    /**
     * Each call copies on write first, so messages already built keep their old values.
     */
    public final void setGetTokenTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$AdOperationsConfiguration) this.instance).setGetTokenTimeoutMs(5000);
    }

    public final void setLoadTimeoutMs2() {
        // 30000 ms is 30 seconds, six times the 5000 ms token timeout.
        copyOnWrite();
        ((NativeConfigurationOuterClass$AdOperationsConfiguration) this.instance).setLoadTimeoutMs(30000);
    }

    public final void setShowTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$AdOperationsConfiguration) this.instance).setShowTimeoutMs(10000);
    }

    public AdOperationsConfigurationBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
