/*
 * Holds the default entry for a map from string keys to Placement messages: STRING key type, and
 * MESSAGE value type whose default is Placement's default instance.
 */
package app.nativeconfig;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat$FieldType;

import gateway.v1.InitializationResponseOuterClass$Placement;

public abstract class PlacementDefaults {

    // Default map entry for placements keyed by string.
    public static final MapEntryLite<String, InitializationResponseOuterClass$Placement> defaultPlacement = MapEntryLite.newDefaultInstance(
            WireFormat$FieldType.STRING,
            "",
            WireFormat$FieldType.MESSAGE,
            InitializationResponseOuterClass$Placement.getDefaultInstance());
}
