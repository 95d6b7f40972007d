/*
 * Adds nothing to the protobuf lite base builder beyond a constructor that passes the default
 * instance up.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

public final class PlaceholderBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public PlaceholderBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
