package encoding;

import schema.AdLoadTask;
import fields.FieldType;
import modules.Descriptor;

/**
 * Writes one object, opened with writeName and the field writes and closed with endObject. Only
 * the buffer-taking methods reach the underlying storage.
 */
public interface ObjectWriter {

    public Descriptor getDescriptor();

    public void reset();

    public void writeName(String name);

    public ColumnWriter getWriter(AdLoadTask buffer);

    public void writeBoolean(boolean value);

    public void writeChar(char value);

    public void writeByte(byte value);

    public void writeShort(short value);

    public void writeInt(int value);

    public void writeLong(long value);

    public void writeFloat(float value);

    public void writeDouble(double value);

    public void writeObject(FieldType type, Object value);

    public ObjectWriter getNestedWriter(AdLoadTask buffer);

    /**
     * Takes a size together with the buffer.
     */
    public void writeNull(AdLoadTask buffer, int size);

    /**
     * Picks a ColumnWriter for the given buffer and vector index.
     */
    public ColumnWriter getFieldWriter(AdLoadTask buffer, int vector);

    public void endObject();

}
