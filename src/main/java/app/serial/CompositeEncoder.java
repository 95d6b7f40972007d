/*
 * Declares the per-element write side of a structured encoding. An Encoder's beginStructure or
 * beginCollection returns one, callers then write each element by descriptor and element index,
 * and endStructure closes the structure.
 */
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.x0_2;

/**
 * Writes the elements of a structured value, each addressed by its descriptor and element index.
 */
public interface CompositeEncoder {

    public void encodeByteElement(x0_2 descriptor, int index, byte value);

    public void encodeShortElement(x0_2 descriptor, int index, short value);

    public void encodeCharElement(x0_2 descriptor, int index, char value);

    public void encodeLongElement(SerialDescriptor descriptor, int index, long value);

    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value);

    public void encodeDoubleElement(x0_2 descriptor, int index, double value);

    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    public void encodeStringElement(SerialDescriptor descriptor, int index, String value);

    public Encoder l(x0_2 descriptor, int index);

    public void g(SerialDescriptor descriptor, int index, kotlinx.serialization.c_2 serializer, Object value);

    public void j(SerialDescriptor descriptor, int index, kotlinx.serialization.c_2 serializer, Object value);

    /**
     * Unlike the element writers, this method takes only the descriptor and no element index.
     */
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor);

    /**
     * The parameter order differs from the element writers: the int value comes first and the
     * descriptor comes last.
     */
    public void y(int value, int index, SerialDescriptor descriptor);

    public void endStructure(SerialDescriptor descriptor);
}
