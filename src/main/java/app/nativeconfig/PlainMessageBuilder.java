/*
 * Builder with no setters of its own. It holds the given default instance, and only inherited
 * builder methods can change fields.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlainMessageBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public PlainMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
