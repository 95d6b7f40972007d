/*
 * Marker interface that adds nothing to MessageLiteOrBuilder; the consent option builder
 * implements it.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeveloperConsentOptionOrBuilder extends MessageLiteOrBuilder {
}
