/*
 * Fills in a LimitedSessionToken describing the client: game id, device, OS, mediation details,
 * platform and SDK version. Every setter calls copyOnWrite and then writes one field of the
 * wrapped message, while the single getter reads the mediation provider straight from the current
 * instance without copying. The platform setter and both SDK version setters take no argument and
 * always write fixed values, so callers choose only whether to set those fields, not what they
 * hold.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$MediationProvider;
import gateway.v1.ClientInfoOuterClass$Platform;
import gateway.v1.UniversalRequestOuterClass$LimitedSessionToken;

public final class LimitedSessionTokenBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final ClientInfoOuterClass$MediationProvider getMediationProvider2() {
      // A read needs no copyOnWrite, since it leaves the wrapped message unchanged.
      return ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).getMediationProvider();
   }

   public final void setCustomMediationName2(String name) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setCustomMediationName(name);
   }

   public final void setDeviceMake2(String make) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setDeviceMake(make);
   }

   public final void setDeviceModel2(String model) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setDeviceModel(model);
   }

   public final void setGameId2(String gameId) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setGameId(gameId);
   }

   public final void setIdfi2(String idfi) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setIdfi(idfi);
   }

   public final void setMediationProvider2(ClientInfoOuterClass$MediationProvider provider) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setMediationProvider(provider);
   }

   public final void setMediationVersion2(String version) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setMediationVersion(version);
   }

   public final void setOsVersion2(String version) {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setOsVersion(version);
   }

   public final void setPlatformAndroid() {
      // The platform is fixed to Android; no other value can be set through this builder.
      ClientInfoOuterClass$Platform platform = ClientInfoOuterClass$Platform.PLATFORM_ANDROID;
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setPlatform(platform);
   }

   public final void setSdkVersion2() {
      // Writes the constant 41200. The name string is set separately by setSdkVersionName2, so a
      // caller must call both methods to fill both fields.
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setSdkVersion(41200);
   }

   public final void setSdkVersionName2() {
      this.copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken)this.instance).setSdkVersionName("4.12.0");
   }

   public LimitedSessionTokenBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
