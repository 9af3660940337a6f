package serial.meta;

import encoding.ColumnReader;
import encoding.ObjectReader;

/**
 * Read side, combining object and column readers with schema and kind access.
 */
public interface MetaEntity extends ObjectReader, ColumnReader {
    MetaSchema getSchema();

    MetaValue getKind();
}
