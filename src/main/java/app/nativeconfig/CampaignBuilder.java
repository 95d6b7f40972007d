/*
 * Builds a Campaign message from raw data bytes, a data version, an opportunity id, a placement id
 * and two Timestamps messages. Each setter calls copyOnWrite() and then forwards to the cast
 * this.instance; the class also presents itself through CampaignOrBuilder.
 */
package app.nativeconfig;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.TimestampsOuterClass$Timestamps;

public final class CampaignBuilder extends GeneratedMessageLite$Builder implements CampaignOrBuilder {
    /**
     * The default instance must be a Campaign, since each setter casts this.instance to that type.
     */
    public CampaignBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setData(ByteString value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setData(value);
    }

    public final void setDataVersion(int value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setDataVersion(value);
    }

    public final void setImpressionOpportunityId(ByteString value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setImpressionOpportunityId(value);
    }

    /**
     * Load and show times are set independently; nothing here checks that one comes before the
     * other.
     */
    public final void setLoadTimestamp(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setLoadTimestamp(value);
    }

    public final void setPlacementId(String value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setPlacementId(value);
    }

    public final void setShowTimestamp(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setShowTimestamp(value);
    }
}
