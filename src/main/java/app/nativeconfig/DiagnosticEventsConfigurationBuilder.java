/*
 * Builds the diagnostic events configuration. Its setters take no arguments and write fixed
 * values: enabled true, maximum batch interval 30000 ms, maximum batch size 10 and ttm enabled
 * false.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;

public final class DiagnosticEventsConfigurationBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public final void setEnabled2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setEnabled(true);
    }

    public final void setMaxBatchIntervalMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchIntervalMs(30000);
    }

    /**
     * The two batch limits are written by separate calls. Calling only one of them leaves the
     * other at its current value.
     */
    public final void setMaxBatchSize2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchSize(10);
    }

    /**
     * Writes false, not true, despite the set prefix. Each setter touches one field, so the call
     * order does not matter.
     */
    public final void setTtmEnabled2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setTtmEnabled(false);
    }

    public DiagnosticEventsConfigurationBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
