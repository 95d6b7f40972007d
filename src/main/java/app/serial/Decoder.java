package app.serial;

import app.generic.LocalStore;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Reads primitive and structured values from a data format.
 */
public interface Decoder {
    /**
     * Same return type as CompositeDecoder.getSerializersModule and Encoder.getSerializersModule.
     */
    public LocalStore getSerializersModule();

    public boolean B();

    public boolean v();

    /**
     * Decode byte.
     */
    public byte decodeByte();

    /**
     * Decode short.
     */
    public short decodeShort();

    /**
     * Decode char.
     */
    public char decodeChar();

    /**
     * Decode Kotlin int or JVM int / java.lang.Integer.
     */
    public int decodeInt();

    /**
     * Decode long as a kotlin Long or JVM long / java.lang.Long.
     */
    public long decodeLong();

    /**
     * Decode float.
     */
    public float decodeFloat();

    /**
     * Decode double.
     */
    public double decodeDouble();

    /**
     * Decode string as kotlin string or JVM string / java.lang.String.
     */
    public String decodeString();

    /**
     * Decode an enum according to the given [enumDescriptor].
     */
    public int decodeEnum(SerialDescriptor enumDescriptor);

    /**
     * Returns a decoder for an inline value described by [descriptor].
     */
    public Decoder decodeInline(SerialDescriptor descriptor);

    /**
     * Decode a value using the given [deserializer].
     */
    public Object decodeSerializableValue(kotlinx.serialization.b deserializer);

    /**
     * Begins decoding a structured value described by [descriptor].
     */
    public CompositeDecoder beginStructure(SerialDescriptor descriptor);
}
