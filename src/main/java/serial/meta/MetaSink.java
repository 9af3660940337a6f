package serial.meta;

import encoding.ColumnWriter;
import encoding.ObjectWriter;

/**
 * Write counterpart of MetaEntity; here the kind is set rather than read.
 */
public interface MetaSink extends ObjectWriter, ColumnWriter {
    MetaSchema getSchema();

    void setKind(MetaValue value);
}
