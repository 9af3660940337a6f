/*
 * Declares position-based writes: every value write names a descriptor and an element index,
 * values with their own serializer go through writeTyped or writeObject with a
 * SerializationStrategy, and writeNested returns an ObjectWriter for a nested value. ObjectWriter
 * leads back here through getWriter and getFieldWriter.
 */
package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;

/**
 * Write side used with a SerialDescriptor buffer. Most writes take the buffer and an index before the
 * value.
 */
public interface ColumnWriter {

    public boolean isNull(SerialDescriptor buffer, int index);

    public void writeBoolean(SerialDescriptor buffer, int index, boolean value);

    public void writeChar(SerialDescriptor buffer, int index, char value);

    public void writeByte(SerialDescriptor buffer, int index, byte value);

    public void writeShort(SerialDescriptor buffer, int index, short value);

    public void writeFloat(SerialDescriptor buffer, int index, float value);

    public void writeDouble(SerialDescriptor buffer, int index, double value);

    public void writeLong(SerialDescriptor buffer, int index, long value);

    public void writeString(SerialDescriptor buffer, int index, String value);

    public void writeTyped(SerialDescriptor buffer, int index, SerializationStrategy type, Object value);

    public void writeObject(SerialDescriptor buffer, int index, SerializationStrategy type, Object value);

    public ObjectWriter writeNested(SerialDescriptor buffer, int index);

    /**
     * Here the descriptor follows a start and a count instead of leading the parameter list as in
     * the other methods.
     */
    public void writeRowAt(int start, int count, SerialDescriptor buffer);

    public void endRow(SerialDescriptor buffer);

}
