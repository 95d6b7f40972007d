/*
 * Builds a diagnostic event message with two tag maps, one of int values and one of string values,
 * plus scalar fields such as ad type, placement id, time value and timestamps. The getters hand
 * out read-only views of the working instance's maps. Every writer calls copyOnWrite and then
 * changes a mutable map or a field of the instance. useCustomEventType and setCustomEventType2 are
 * separate calls, and neither sets the other's field.
 */
package app.nativeconfig;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticAdType;
import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEvent;
import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventType;
import gateway.v1.TimestampsOuterClass$Timestamps;

import java.util.Collections;
import java.util.Map;

public final class DiagnosticEventBuilder extends GeneratedMessageLite$Builder implements RequestMessageOrBuilder {
    /**
     * Collections.unmodifiableMap makes the returned map reject put and remove, so changes must go
     * through putAllIntTags.
     */
    public final Map getIntTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getIntTagsMap());
    }

    public final Map getStringTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getStringTagsMap());
    }

    /**
     * Adds the argument's entries on top of the existing tags. A key that is already present gets
     * the new value, as Map.putAll does.
     */
    public final void putAllIntTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableIntTagsMap().putAll(map);
    }

    public final void putAllStringTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().putAll(map);
    }

    public final void putStringTag(String str, String str2) {
        // getClass() throws NullPointerException for a null value before copyOnWrite runs, so a
        // rejected call leaves the builder untouched. The key is not checked here.
        str2.getClass();
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().put(str, str2);
    }

    public final void setAdType2(DiagnosticEventRequestOuterClass$DiagnosticAdType adType) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setAdType(adType);
    }

    public final void setCustomEventType2(String str) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setCustomEventType(str);
    }

    public final void useCustomEventType() {
        // Takes no argument, so the event type it writes is always the custom constant.
        DiagnosticEventRequestOuterClass$DiagnosticEventType eventType = DiagnosticEventRequestOuterClass$DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_CUSTOM;
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setEventType(eventType);
    }

    public final void setImpressionOpportunityId3(ByteString byteString) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setImpressionOpportunityId(byteString);
    }

    public final void setIsHeaderBidding2(boolean z) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setIsHeaderBidding(z);
    }

    public final void setPlacementId2(String str) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setPlacementId(str);
    }

    public final void setTimeValue2(double d) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimeValue(d);
    }

    public final void setTimestamps2(TimestampsOuterClass$Timestamps timestamps) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimestamps(timestamps);
    }

    public DiagnosticEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
