/*
 * Edits the batch list of a DiagnosticEventRequest. The two mutators call copyOnWrite before
 * touching the message, while the getter only reads and so skips it.
 */
package app.nativeconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventRequest;

import java.util.Collections;
import java.util.List;

public final class DiagnosticEventRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public final void addAllBatch2(Iterable values) {
    this.copyOnWrite();
    ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest)this.instance).addAllBatch(values);
  }

  public final void clearBatch2() {
    this.copyOnWrite();
    ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest)this.instance).clearBatch();
  }

  public final List getBatchList2() {
    // Wraps the message's list so callers cannot add or remove entries through it. Changes must go
    // through addAllBatch2 or clearBatch2.
    return Collections.unmodifiableList(
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest)this.instance).getBatchList());
  }

  public DiagnosticEventRequestBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
