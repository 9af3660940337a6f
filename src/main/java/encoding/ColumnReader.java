package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Reads values at an index from a SerialDescriptor buffer. It has one getter per primitive type, plus
 * string, typed, object and nested reads.
 */
public interface ColumnReader {

    public SerializersModule getDescriptor();

    public void advance(SerialDescriptor buffer);

    public int readSize(SerialDescriptor buffer);

    public boolean readBoolean(SerialDescriptor buffer, int index);

    public char readChar(SerialDescriptor buffer, int index);

    public byte readByte(SerialDescriptor buffer, int index);

    public short readShort(SerialDescriptor buffer, int index);

    public int readInt(SerialDescriptor buffer, int index);

    public long readLong(SerialDescriptor buffer, int index);

    public float readFloat(SerialDescriptor buffer, int index);

    public double readDouble(SerialDescriptor buffer, int index);

    public String readString(SerialDescriptor buffer, int index);

    /**
     * readTyped and readObject take a DeserializationStrategy and a returnValue as well as the buffer and index.
     */
    public Object readTyped(SerialDescriptor buffer, int index, DeserializationStrategy type,
                            Object returnValue);

    public Object readObject(SerialDescriptor buffer, int index, DeserializationStrategy type,
                             Object returnValue);

    /**
     * Nested values come back as an ObjectReader instead of a plain value.
     */
    public ObjectReader readNested(SerialDescriptor buffer, int index);

}
