/*
 * Builder for a DeveloperConsent message that appends option entries and reads them back;
 * addAllOptions calls copyOnWrite() before writing to the message.
 */
package app.nativeconfig;

import com.google.protobuf.d5_2;
import com.google.protobuf.e3_2;
import com.google.protobuf.y2_2;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsent;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends y2_2 implements d5_2 {

    public final void addAllOptions(Iterable iterable) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsent) this.instance).addAllOptions(iterable);
    }

    public final List getOptionsList() {
        // Callers get a read-only view, so every change must go through addAllOptions.
        return Collections.unmodifiableList(((DeveloperConsentOuterClass$DeveloperConsent) this.instance).getOptionsList());
    }

    public DeveloperConsentBuilder(e3_2 builderParent) {
        super(builderParent);
    }
}
