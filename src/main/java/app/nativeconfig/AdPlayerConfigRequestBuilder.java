/*
 * Sets fields of an AdPlayerConfigRequest through the protobuf-lite builder. Each setter first
 * calls copyOnWrite so the builder holds its own mutable message, then passes the value to that
 * message's own setter.
 */
package app.nativeconfig;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest;

public final class AdPlayerConfigRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setConfigurationToken2(ByteString configurationToken) {
      // This must run before the cast and set, or the write could land on a message already
      // returned by build or on the shared default instance.
      this.copyOnWrite();
      ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest)this.instance).setConfigurationToken(configurationToken);
   }

   public final void setImpressionOpportunityId4(ByteString impressionOpportunityId) {
      this.copyOnWrite();
      ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest)this.instance).setImpressionOpportunityId(impressionOpportunityId);
   }

   public final void setPlacementId3(String placementId) {
      this.copyOnWrite();
      ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest)this.instance).setPlacementId(placementId);
   }

   public AdPlayerConfigRequestBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
