/*
 * Declares no members; it only names a subtype of MessageLiteOrBuilder.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RequestMessageOrBuilder extends MessageLiteOrBuilder {
}
