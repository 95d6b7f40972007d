/*
 * Reads and writes five int counters of a SessionCounters message. Getters read this.instance
 * directly, while setters call copyOnWrite() first, so a counter can be advanced by reading it and
 * writing back the next value.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.SessionCountersOuterClass$SessionCounters;

public final class SessionCountersBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public SessionCountersBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Reads never call copyOnWrite(), so they return whatever the current instance holds,
     * including values set after build().
     */
    public final int getBannerImpressions() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getBannerImpressions();
    }

    public final int getBannerLoadRequests() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getBannerLoadRequests();
    }

    public final int getBannerRequestsAdm() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getBannerRequestsAdm();
    }

    public final int getLoadRequests() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequests();
    }

    public final int getLoadRequestsAdm() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequestsAdm();
    }

    public final void setBannerImpressions(int value) {
        // Copies first so that a SessionCounters message already built keeps its old count.
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setBannerImpressions(value);
    }

    public final void setBannerLoadRequests(int value) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setBannerLoadRequests(value);
    }

    public final void setBannerRequestsAdm(int value) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setBannerRequestsAdm(value);
    }

    /**
     * Advancing a counter, for example from a getLoadRequests() value of 4 to 5, is a separate
     * read and write that nothing here synchronizes. Int arithmetic past Integer.MAX_VALUE wraps
     * to Integer.MIN_VALUE.
     */
    public final void setLoadRequests(int value) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequests(value);
    }

    public final void setLoadRequestsAdm(int value) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequestsAdm(value);
    }
}
