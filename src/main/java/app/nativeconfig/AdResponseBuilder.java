/*
 * Sets the fields of an AdResponse message through the protobuf lite builder base class. Every
 * method runs copyOnWrite() and then hands its argument to the same-named setter on the cast
 * this.instance, which is the only state the builder keeps. Values set after build() go into a
 * fresh copy, not into the message already built.
 */
package app.nativeconfig;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.AdResponseOuterClass$AdResponse;
import gateway.v1.ErrorOuterClass$Error;
import gateway.v1.WebviewConfiguration$WebViewConfiguration;

public final class AdResponseBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    /**
     * Every setter casts this.instance to AdResponse, so the given default instance must be of
     * that type or the first setter throws ClassCastException.
     */
    public AdResponseBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setAdData(ByteString value) {
        // Runs before the write so the builder owns a mutable copy and no message already returned
        // by build() is altered.
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdData(value);
    }

    public final void setAdDataRefreshToken(ByteString value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataRefreshToken(value);
    }

    public final void setAdDataVersion(int value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataVersion(value);
    }

    public final void setError(ErrorOuterClass$Error value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setError(value);
    }

    public final void setImpressionConfiguration(ByteString value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfiguration(value);
    }

    public final void setImpressionConfigurationVersion(int value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfigurationVersion(value);
    }

    public final void setTrackingToken(ByteString value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setTrackingToken(value);
    }

    public final void setWebviewConfiguration(WebviewConfiguration$WebViewConfiguration value) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setWebviewConfiguration(value);
    }
}
