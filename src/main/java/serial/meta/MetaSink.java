/*
 * Writer combining object and column writing with a Json schema and a settable kind element.
 */
package serial.meta;

import encoding.ColumnWriter;
import encoding.ObjectWriter;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public interface MetaSink extends ObjectWriter, ColumnWriter {
    Json getSchema();

    void setKind(JsonElement value);
}
