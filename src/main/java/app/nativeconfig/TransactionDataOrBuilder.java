/*
 * Marker interface with no members beyond MessageLiteOrBuilder; the transaction data builder
 * implements it.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransactionDataOrBuilder extends MessageLiteOrBuilder {
}
