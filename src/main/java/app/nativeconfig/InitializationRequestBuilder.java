/*
 * Assembles an InitializationRequest from ids, session and cache bytes, privacy bytes, consent
 * text, a first-init flag and nested client and device info messages. Each setter calls
 * copyOnWrite() and then forwards its argument to the same-named setter on the cast instance,
 * keeping no state beyond this.instance. InitializationRequestHolder carries one of these builders
 * as a public final field.
 */
package app.nativeconfig;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationRequest;

public final class InitializationRequestBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    /**
     * The setters cast this.instance to InitializationRequest, so any other default instance fails
     * on the first call.
     */
    public InitializationRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setAnalyticsUserId(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAnalyticsUserId(value);
    }

    /**
     * Auid is set here as bytes and by setAuidString as text; these are separate calls, and
     * neither sets the other in this class.
     */
    public final void setAuid(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAuid(value);
    }

    public final void setAuidString(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAuidString(value);
    }

    public final void setCache(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setCache(value);
    }

    public final void setClientInfo(ClientInfoOuterClass$ClientInfo value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setClientInfo(value);
    }

    /**
     * Takes a finished InitializationDeviceInfo message, which InitializationDeviceInfoBuilder can
     * produce through build().
     */
    public final void setDeviceInfo(InitializationRequestOuterClass$InitializationDeviceInfo value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setDeviceInfo(value);
    }

    public final void setIdfi(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIdfi(value);
    }

    /**
     * Copy on write keeps a request that was already built from having its first-init flag changed
     * too.
     */
    public final void setIsFirstInit(boolean value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIsFirstInit(value);
    }

    public final void setLegacyFlowUserConsent(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setLegacyFlowUserConsent(value);
    }

    public final void setPrivacy(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setPrivacy(value);
    }

    public final void setSessionId(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setSessionId(value);
    }
}
