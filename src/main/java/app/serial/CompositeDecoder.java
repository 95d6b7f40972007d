package app.serial;

import app.generic.LocalStore;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.x0_2;

/**
 * Reads the elements of a structured value, each addressed by its descriptor and element index.
 */
public interface CompositeDecoder {
    /**
     * Decode element at the given [index] as a boolean value.
     */
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    /**
     * Decode element at the given [index] as a byte value.
     */
    public byte decodeByteElement(x0_2 descriptor, int index);

    /**
     * Decode element at the given [index] as a short value.
     */
    public short decodeShortElement(x0_2 descriptor, int index);

    /**
     * Decode element at the given [index] as a char value.
     */
    public char decodeCharElement(x0_2 descriptor, int index);

    /**
     * Decode element at the given [index] as an int value.
     */
    public int decodeIntElement(SerialDescriptor descriptor, int index);

    /**
     * Decode element at the given [index] as a long value.
     */
    public long decodeLongElement(SerialDescriptor descriptor, int index);

    /**
     * Decode element at the given [index] as a float value.
     */
    public float decodeFloatElement(SerialDescriptor descriptor, int index);

    /**
     * Decode element at the given [index] as a double value.
     */
    public double decodeDoubleElement(x0_2 descriptor, int index);

    /**
     * Decode element at the given [index] as a string value.
     */
    public String decodeStringElement(SerialDescriptor descriptor, int index);

    /**
     * Decode element at the given [index] using [deserializer].
     */
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.c_2 deserializer, Object previousValue);

    /**
     * Decode element at the given [index] using [deserializer]; the result may be null.
     */
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.b deserializer, Object previousValue);

    /**
     * Returns a decoder for the inline element at the given [index].
     */
    public Decoder decodeInlineElement(x0_2 descriptor, int index);

    /**
     * Takes only a descriptor, unlike the element readers, which also take an index.
     */
    public int n(SerialDescriptor descriptor);

    /**
     * Interface members are implicitly public, so this is as visible as the others without the
     * modifier.
     */
    LocalStore getSerializersModule();

    /**
     * Notifies this decoder that decoding of the structure described by [descriptor] is finished.
     */
    public void endStructure(SerialDescriptor descriptor);
}
