/*
 * Sets the two fields of a gateway Timestamps message, a long session timestamp and a protobuf
 * Timestamp; each setter calls copyOnWrite() before writing to the message in this.instance.
 */
package app.nativeconfig;

import com.google.protobuf.Timestamp;
import com.google.protobuf.d5_2;
import com.google.protobuf.e3_2;
import com.google.protobuf.y2_2;

import gateway.v1.TimestampsOuterClass$Timestamps;

public final class TimestampsBuilder extends y2_2 implements d5_2 {

    public final void setSessionTimestamp(long sessionTimestamp) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setSessionTimestamp(sessionTimestamp);
    }

    public final void setTimestamp(Timestamp timestamp) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setTimestamp(timestamp);
    }

    public TimestampsBuilder(e3_2 builderParent) {
        super(builderParent);
    }
}
