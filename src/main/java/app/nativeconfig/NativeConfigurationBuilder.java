/*
 * Assembles a NativeConfiguration from sub-messages: the ad operations and diagnostic events
 * configurations, plus four RequestPolicy slots for init, ad, operative event and other requests.
 * Each setter calls copyOnWrite, then stores the given object in one field of the wrapped message.
 * The four policy setters take the same RequestPolicy type, so one policy can be passed to several
 * of them. Nothing here checks which slot receives which policy.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$AdOperationsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$NativeConfiguration;
import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;

public final class NativeConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setAdOperations2(NativeConfigurationOuterClass$AdOperationsConfiguration configuration) {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$NativeConfiguration)this.instance).setAdOperations(configuration);
   }

   public final void setAdPolicy2(NativeConfigurationOuterClass$RequestPolicy policy) {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$NativeConfiguration)this.instance).setAdPolicy(policy);
   }

   public final void setDiagnosticEvents2(NativeConfigurationOuterClass$DiagnosticEventsConfiguration configuration) {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$NativeConfiguration)this.instance).setDiagnosticEvents(configuration);
   }

   public final void setInitPolicy2(NativeConfigurationOuterClass$RequestPolicy policy) {
      // Same type as the ad, operative event and other policies, so passing a policy to the wrong
      // one of these setters compiles and runs without error.
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$NativeConfiguration)this.instance).setInitPolicy(policy);
   }

   public final void setOperativeEventPolicy2(NativeConfigurationOuterClass$RequestPolicy policy) {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$NativeConfiguration)this.instance).setOperativeEventPolicy(policy);
   }

   public final void setOtherPolicy2(NativeConfigurationOuterClass$RequestPolicy policy) {
      this.copyOnWrite();
      ((NativeConfigurationOuterClass$NativeConfiguration)this.instance).setOtherPolicy(policy);
   }

   public NativeConfigurationBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
