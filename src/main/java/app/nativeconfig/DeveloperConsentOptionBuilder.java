/*
 * Builds a developer consent option. The setters copy on write and then store the custom type
 * string, the type enum or the choice value. getType2 reads the type from the current working
 * instance without copying it. The class implements the DeveloperConsentOptionOrBuilder interface.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentChoice;
import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentOption;
import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentType;

public final class DeveloperConsentOptionBuilder extends GeneratedMessageLite$Builder implements DeveloperConsentOptionOrBuilder {
    /**
     * This method only reads, so it skips copyOnWrite. The result reflects any setType2 call made
     * before it.
     */
    public final DeveloperConsentOuterClass$DeveloperConsentType getType2() {
        return ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).getType();
    }

    public final void setCustomType2(String str) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setCustomType(str);
    }

    public final void setType2(DeveloperConsentOuterClass$DeveloperConsentType type) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setType(type);
    }

    public final void setValue2(DeveloperConsentOuterClass$DeveloperConsentChoice choice) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setValue(choice);
    }

    public DeveloperConsentOptionBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
