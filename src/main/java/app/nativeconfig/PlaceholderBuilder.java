/*
 * A builder with no setters of its own; it only passes the given message to the base builder.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlaceholderBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public PlaceholderBuilder(GeneratedMessageLite parent) {
    super(parent);
  }
}
