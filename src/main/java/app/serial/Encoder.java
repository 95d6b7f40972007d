package app.serial;

import app.generic.LocalStore;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Writes primitive and structured values to a data format.
 */
public interface Encoder {
    /**
     * Returns the same LocalStore type as the decoder side.
     */
    public LocalStore getSerializersModule();

    /**
     * Notifies this encoder that null value is being encoded.
     */
    public void encodeNull();

    /**
     * Encode Kotlin boolean or JVM Boolean / java.lang.Boolean.
     */
    public void encodeBoolean(boolean value);

    /**
     * Encode Kotlin byte or JVM byte / java.lang.Byte.
     */
    public void encodeByte(byte value);

    /**
     * Encode Kotlin short or JVM short / java.lang.Short.
     */
    public void encodeShort(short value);

    /**
     * Encode Kotlin char or JVM char / java.lang.Character.
     */
    public void encodeChar(char value);

    /**
     * Encode Kotlin int or JVM int / java.lang.Integer.
     */
    public void encodeInt(int value);

    /**
     * Encode Kotlin float or JVM float / java.lang.Float.
     */
    public void encodeFloat(float value);

    /**
     * Encode Kotlin long or JVM long / java.lang.Long.
     */
    public void encodeLong(long value);

    /**
     * Encode Kotlin double or JVM double / java.lang.Double.
     */
    public void encodeDouble(double value);

    /**
     * Encode Kotlin string or JVM string / java.lang.String.
     */
    public void encodeString(String value);

    /**
     * Encode an enum according to the given [enumDescriptor].
     */
    public void encodeEnum(SerialDescriptor enumDescriptor, int index);

    /**
     * Returns an encoder for an inline value described by [descriptor].
     */
    public Encoder encodeInline(SerialDescriptor descriptor);

    /**
     * Begins encoding a structured value described by [descriptor].
     */
    public CompositeEncoder beginStructure(SerialDescriptor descriptor);

    /**
     * Begins encoding a collection of [collectionSize] elements described by [descriptor].
     */
    public CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize);

    /**
     * Encode [value] using the given [serializer].
     */
    public void encodeSerializableValue(kotlinx.serialization.c_2 serializer, Object value);
}
