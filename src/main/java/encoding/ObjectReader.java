package encoding;

import schema.AdLoadTask;
import fields.FieldType;
import modules.Descriptor;

/**
 * Reads one object whose fields are returned by the getters. Only getIndex, getReader and
 * getNested need the buffer.
 */
public interface ObjectReader {

    public String getTypeName();

    public boolean isNullable();

    public Descriptor getDescriptor();

    public int getIndex(AdLoadTask buffer);

    public ColumnReader getReader(AdLoadTask buffer);

    public boolean getBoolean();

    public char getChar();

    public byte getByte();

    public short getShort();

    public int getInt();

    public long getLong();

    public float getFloat();

    public double getDouble();

    /**
     * Non-primitive fields are read by FieldType instead of by a per-type getter.
     */
    public Object getObject(FieldType type);

    public ObjectReader getNested(AdLoadTask buffer);

}
