/*
 * Declares cursor-style reads: the primitive getters take no position, while getReader hands over
 * a ColumnReader for reads at an index, and getNested or ColumnReader.readNested give an
 * ObjectReader for a nested value, so the two interfaces lead into each other.
 */
package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.modules.SerializersModule;

public interface ObjectReader {

    public String getTypeName();

    public boolean isNullable();

    public SerializersModule getDescriptor();

    public int getIndex(SerialDescriptor buffer);

    public ColumnReader getReader(SerialDescriptor buffer);

    public boolean getBoolean();

    public char getChar();

    public byte getByte();

    public short getShort();

    public int getInt();

    public long getLong();

    public float getFloat();

    public double getDouble();

    /**
     * Non-primitive fields are read by DeserializationStrategy instead of by a per-type getter.
     */
    public Object getObject(DeserializationStrategy type);

    public ObjectReader getNested(SerialDescriptor buffer);

}
