package encoding;

import schema.AdLoadTask;
import fields.FieldType;

/**
 * Write side used with an AdLoadTask buffer. Most writes take the buffer and an index before the
 * value.
 */
public interface ColumnWriter {

    public boolean isNull(AdLoadTask buffer, int index);

    public void writeBoolean(AdLoadTask buffer, int index, boolean value);

    public void writeChar(AdLoadTask buffer, int index, char value);

    public void writeByte(AdLoadTask buffer, int index, byte value);

    public void writeShort(AdLoadTask buffer, int index, short value);

    public void writeFloat(AdLoadTask buffer, int index, float value);

    public void writeDouble(AdLoadTask buffer, int index, double value);

    public void writeLong(AdLoadTask buffer, int index, long value);

    public void writeString(AdLoadTask buffer, int index, String value);

    public void writeTyped(AdLoadTask buffer, int index, FieldType type, Object value);

    public void writeObject(AdLoadTask buffer, int index, FieldType type, Object value);

    /**
     * Nested values are written through the returned ObjectWriter.
     */
    public ObjectWriter writeNested(AdLoadTask buffer, int index);

    /**
     * Unlike the other methods, this one takes start and count before the buffer.
     */
    public void writeRowAt(int start, int count, AdLoadTask buffer);

    public void endRow(AdLoadTask buffer);

}
