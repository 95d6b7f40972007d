/*
 * Fills in a gateway ClientInfo message through a builder: each setter calls copyOnWrite() and
 * then writes one field on the message held in this.instance, while getMediationProvider reads
 * that message without the copy step. Three setters take no argument and write fixed values: the
 * Android platform constant, SDK version 41200 and version name "4.12.0".
 */
package app.nativeconfig;

import com.google.protobuf.d5_2;
import com.google.protobuf.e3_2;
import com.google.protobuf.y2_2;

import gateway.v1.ClientInfoOuterClass$ClientInfo;
import gateway.v1.ClientInfoOuterClass$MediationProvider;
import gateway.v1.ClientInfoOuterClass$Platform;

public final class ClientInfoBuilder extends y2_2 implements d5_2 {

    public final ClientInfoOuterClass$MediationProvider getMediationProvider() {
        return ((ClientInfoOuterClass$ClientInfo) this.instance).getMediationProvider();
    }

    public final void setCustomMediationName(String str) {
        // Every setter calls copyOnWrite() before touching this.instance; keep that order in any
        // new setter.
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setCustomMediationName(str);
    }

    public final void setGameId(String str) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setGameId(str);
    }

    public final void setMediationProvider(ClientInfoOuterClass$MediationProvider provider) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationProvider(provider);
    }

    public final void setMediationVersion(String str) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationVersion(str);
    }

    public final void setPlatformAndroid() {
        // The platform is fixed here; no setter in this builder accepts another Platform value.
        ClientInfoOuterClass$Platform platform = ClientInfoOuterClass$Platform.PLATFORM_ANDROID;
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setPlatform(platform);
    }

    /**
     * Callers cannot choose the version; this method and setSdkVersionName each write a hard-coded
     * constant.
     */
    public final void setSdkVersionCode() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersion(41200);
    }

    public final void setSdkVersionName() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersionName("4.12.0");
    }

    public final void setTest(boolean test) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setTest(test);
    }

    public ClientInfoBuilder(e3_2 builderParent) {
        super(builderParent);
    }
}
