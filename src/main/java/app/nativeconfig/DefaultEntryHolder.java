/*
 * Creates the map entry template once, in the static initializer when the class loads. Other code
 * reads it through the public final field, and its key and value default to an empty string and
 * zero.
 */
package app.nativeconfig;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat$FieldType;

// Default entry of a string-to-uint32 map field.
public abstract class DefaultEntryHolder {
    public static final MapEntryLite defaultEntry;

    static {
        WireFormat$FieldType keyType = WireFormat$FieldType.STRING;
        defaultEntry = MapEntryLite.newDefaultInstance(keyType, "", WireFormat$FieldType.UINT32, 0);
    }
}
