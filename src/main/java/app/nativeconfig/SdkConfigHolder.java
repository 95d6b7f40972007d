/*
 * Wraps one LimitedSessionTokenBuilder, fixed at construction in a final field.
 */
package app.nativeconfig;

public final class SdkConfigHolder {
    public final LimitedSessionTokenBuilder config;

    public SdkConfigHolder(LimitedSessionTokenBuilder config) {
        this.config = config;
    }
}
