/*
 * Reads and writes the two boolean flags of an AllowedPii message held in the builder's current
 * instance.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.AllowedPiiOuterClass$AllowedPii;

public final class AllowedPiiBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public AllowedPiiBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Getters read this.instance directly, without copyOnWrite(), because a read cannot disturb a
     * built message.
     */
    public final boolean getIdfa() {
        return ((AllowedPiiOuterClass$AllowedPii) this.instance).getIdfa();
    }

    public final boolean getIdfv() {
        return ((AllowedPiiOuterClass$AllowedPii) this.instance).getIdfv();
    }

    public final void setIdfa(boolean value) {
        // Copies first so that changing the flag after build() leaves the built message as it was.
        copyOnWrite();
        ((AllowedPiiOuterClass$AllowedPii) this.instance).setIdfa(value);
    }

    public final void setIdfv(boolean value) {
        copyOnWrite();
        ((AllowedPiiOuterClass$AllowedPii) this.instance).setIdfv(value);
    }
}
