/*
 * Builds a RequestPolicy by combining one retry policy and one timeout policy, the message types
 * that the retry and timeout builders in this package fill with fixed values. Each setter calls
 * copyOnWrite before storing its sub-message in the wrapped RequestPolicy, so earlier built
 * results stay unchanged.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setRetryPolicy2(NativeConfigurationOuterClass$RequestRetryPolicy policy) {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestPolicy)this.instance).setRetryPolicy(policy);
   }

   public final void setTimeoutPolicy2(NativeConfigurationOuterClass$RequestTimeoutPolicy policy) {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$RequestPolicy)this.instance).setTimeoutPolicy(policy);
   }

   public RequestPolicyBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
