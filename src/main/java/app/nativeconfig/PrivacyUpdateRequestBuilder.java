/*
 * Sets the content bytes and integer version of a PrivacyUpdateRequest, copying on write before
 * each change.
 */
package app.nativeconfig;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest;

public final class PrivacyUpdateRequestBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    /**
     * The default instance must be a PrivacyUpdateRequest for the casts in the setters to succeed.
     */
    public PrivacyUpdateRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setContent(ByteString value) {
        copyOnWrite();
        ((PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest) this.instance).setContent(value);
    }

    /**
     * Any int is passed through as it is; this class does no range check on the version.
     */
    public final void setVersion(int value) {
        copyOnWrite();
        ((PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest) this.instance).setVersion(value);
    }
}
