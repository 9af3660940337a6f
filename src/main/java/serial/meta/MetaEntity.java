/*
 * Reader combining object and column reading with a Json schema and a kind element.
 */
package serial.meta;

import encoding.ColumnReader;
import encoding.ObjectReader;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public interface MetaEntity extends ObjectReader, ColumnReader {
    Json getSchema();

    JsonElement getKind();
}
