/*
 * Writes fixed retry settings into a RequestRetryPolicy. Every setter takes no argument and stores
 * one constant after calling copyOnWrite. The values are max duration 20000, jitter 0.1, max
 * interval 1000, scaling factor 2.0, wait base 500 and local storage off. Each field is set only
 * when its method is called; an uncalled one keeps the message default.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;

public final class RequestRetryPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setMaxDuration2() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestRetryPolicy)this.instance).setMaxDuration(20000);
   }

   public final void setRetryJitterPct2() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestRetryPolicy)this.instance).setRetryJitterPct(0.1F);
   }

   public final void setRetryMaxInterval2() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestRetryPolicy)this.instance).setRetryMaxInterval(1000);
   }

   public final void setRetryScalingFactor2() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestRetryPolicy)this.instance).setRetryScalingFactor(2.0F);
   }

   public final void setRetryWaitBase2() {
      // The wait base of 500 is half the max interval of 1000 set by setRetryMaxInterval2.
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestRetryPolicy)this.instance).setRetryWaitBase(500);
   }

   public final void setShouldStoreLocally2() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestRetryPolicy)this.instance).setShouldStoreLocally(false);
   }

   public RequestRetryPolicyBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
