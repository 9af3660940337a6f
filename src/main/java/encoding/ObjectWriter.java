/*
 * Declares writes of one value at a time with no position, plus ways into ColumnWriter through
 * getWriter and getFieldWriter, whose extra int is named vector. getNestedWriter and
 * ColumnWriter.writeNested both return an ObjectWriter for a nested value.
 */
package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.modules.SerializersModule;

public interface ObjectWriter {

    public SerializersModule getDescriptor();

    public void reset();

    public void writeName(String name);

    public ColumnWriter getWriter(SerialDescriptor buffer);

    public void writeBoolean(boolean value);

    public void writeChar(char value);

    public void writeByte(byte value);

    public void writeShort(short value);

    public void writeInt(int value);

    public void writeLong(long value);

    public void writeFloat(float value);

    public void writeDouble(double value);

    public void writeObject(SerializationStrategy type, Object value);

    public ObjectWriter getNestedWriter(SerialDescriptor buffer);

    /**
     * Takes a descriptor and a size rather than an index.
     */
    public void writeNull(SerialDescriptor buffer, int size);

    public ColumnWriter getFieldWriter(SerialDescriptor buffer, int vector);

    public void endObject();

}
