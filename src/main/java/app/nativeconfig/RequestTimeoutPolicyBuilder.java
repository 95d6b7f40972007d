/*
 * Writes fixed timeouts into a RequestTimeoutPolicy. Connect, read, write and overall each receive
 * 10000 through a no-argument setter that first calls copyOnWrite. The overall value equals each
 * single-phase value rather than their sum, so it is no larger than any one phase.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestTimeoutPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setConnectTimeoutMs2() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestTimeoutPolicy)this.instance).setConnectTimeoutMs(10000);
   }

   public final void setOverallTimeoutMs2() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestTimeoutPolicy)this.instance).setOverallTimeoutMs(10000);
   }

   public final void setReadTimeoutMs2() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestTimeoutPolicy)this.instance).setReadTimeoutMs(10000);
   }

   public final void setWriteTimeoutMs2() {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestTimeoutPolicy)this.instance).setWriteTimeoutMs(10000);
   }

   /**
    * The default instance passed here goes to the base builder unchanged.
    */
   public RequestTimeoutPolicyBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
