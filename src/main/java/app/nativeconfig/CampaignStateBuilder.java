/*
 * Keeps the two repeated lists of a CampaignState message, loaded and shown campaigns, appending
 * to them in bulk and exposing them read-only.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.CampaignStateOuterClass$CampaignState;

import java.util.Collections;
import java.util.List;

public final class CampaignStateBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public CampaignStateBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Appends every element of the iterable after any already present, so passing the same items
     * twice stores them twice. The raw Iterable means element types are not checked at compile
     * time.
     */
    public final void addAllLoadedCampaigns(Iterable value) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addAllLoadedCampaigns(value);
    }

    public final void addAllShownCampaigns(Iterable value) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addAllShownCampaigns(value);
    }

    public final List getLoadedCampaignsList() {
        // Returns a read-only view, not a copy, so callers cannot add or remove entries without
        // going through the builder.
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getLoadedCampaignsList());
    }

    public final List getShownCampaignsList() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getShownCampaignsList());
    }
}
