/*
 * Builder with no setters of its own. It only wraps the given default instance, so fields can
 * change only through inherited builder methods.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BareMessageBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public BareMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
