/*
 * Builds an ad data refresh request message. Each setter first calls copyOnWrite and then writes
 * one field on the builder's working instance: the refresh token, campaign state, dynamic or
 * static device info, impression opportunity id or session counters. The setters return nothing,
 * so they cannot be chained, but they can be called in any order. The finished message comes from
 * the inherited build methods.
 */
package app.nativeconfig;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdDataRefreshRequestOuterClass$AdDataRefreshRequest;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdDataRefreshRequestBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public final void setAdDataRefreshToken2(ByteString byteString) {
        // copyOnWrite has to run before the write so that a message already returned by build() is
        // not changed by later setters. Every setter below follows the same two-step order.
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setAdDataRefreshToken(byteString);
    }

    public final void setCampaignState2(CampaignStateOuterClass$CampaignState campaignState) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setCampaignState(campaignState);
    }

    public final void setDynamicDeviceInfo2(DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setDynamicDeviceInfo(dynamicDeviceInfo);
    }

    public final void setImpressionOpportunityId2(ByteString byteString) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setImpressionOpportunityId(byteString);
    }

    public final void setSessionCounters2(SessionCountersOuterClass$SessionCounters sessionCounters) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setSessionCounters(sessionCounters);
    }

    public final void setStaticDeviceInfo2(StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setStaticDeviceInfo(staticDeviceInfo);
    }

    /**
     * Takes the message's default instance, and the inherited constructor derives the mutable
     * working instance from it.
     */
    public AdDataRefreshRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
