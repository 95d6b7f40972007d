/*
 * Creates the template once, in the static initializer, using the string field type for both key
 * and value with empty strings as their defaults.
 */
package app.nativeconfig;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat$FieldType;

// Default entry of a string-to-string map field.
public abstract class StringStringDefaultsHolder {
    public static final MapEntryLite defaultEntry;

    static {
        WireFormat$FieldType stringType = WireFormat$FieldType.STRING;
        defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
}
