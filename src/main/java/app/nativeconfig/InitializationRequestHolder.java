package app.nativeconfig;

/**
 * The field is final, but the builder it refers to stays mutable.
 */
public final class InitializationRequestHolder {
    public final InitializationRequestBuilder builder;

    /**
     * Creates a new holder for the given builder.
     */
    public InitializationRequestHolder(InitializationRequestBuilder builder) {
        this.builder = builder;
    }

}
