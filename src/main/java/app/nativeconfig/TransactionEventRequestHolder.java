/*
 * Wraps one transaction event request builder in a final field, which the constructor sets once
 * and nothing replaces.
 */
package app.nativeconfig;

public final class TransactionEventRequestHolder {
    public final TransactionEventRequestBuilder requestBuilder;

    public TransactionEventRequestHolder(TransactionEventRequestBuilder transactionEventRequestBuilder) {
        this.requestBuilder = transactionEventRequestBuilder;
    }
}
