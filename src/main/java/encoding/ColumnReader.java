package encoding;

import schema.AdLoadTask;
import fields.FieldType;
import modules.Descriptor;

/**
 * Reads values at an index from an AdLoadTask buffer. It has one getter per primitive type, plus
 * string, typed, object and nested reads.
 */
public interface ColumnReader {

    public Descriptor getDescriptor();

    public void advance(AdLoadTask buffer);

    public int readSize(AdLoadTask buffer);

    public boolean readBoolean(AdLoadTask buffer, int index);

    public char readChar(AdLoadTask buffer, int index);

    public byte readByte(AdLoadTask buffer, int index);

    public short readShort(AdLoadTask buffer, int index);

    public int readInt(AdLoadTask buffer, int index);

    public long readLong(AdLoadTask buffer, int index);

    public float readFloat(AdLoadTask buffer, int index);

    public double readDouble(AdLoadTask buffer, int index);

    public String readString(AdLoadTask buffer, int index);

    /**
     * readTyped and readObject take a FieldType and a returnValue as well as the buffer and index.
     */
    public Object readTyped(AdLoadTask buffer, int index, FieldType type,
                            Object returnValue);

    public Object readObject(AdLoadTask buffer, int index, FieldType type,
                             Object returnValue);

    /**
     * Nested values come back as an ObjectReader instead of a plain value.
     */
    public ObjectReader readNested(AdLoadTask buffer, int index);

}
