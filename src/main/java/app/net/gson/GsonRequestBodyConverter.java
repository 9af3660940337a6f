/*
 * Turns an object into an okhttp3 RequestBody. It streams the object as JSON through a Gson type
 * adapter into an in-memory okio Buffer, then wraps the buffered bytes with a JSON media type.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class GsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE;
    public static final Charset UTF8;
    public final TypeAdapter adapter;
    public final Gson gson;

    static {
        MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        UTF8 = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        Buffer buffer2 = new Buffer();
        // Characters are encoded as UTF-8, which matches the charset declared in MEDIA_TYPE.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer2.outputStream(), UTF8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, obj);
        // Closing flushes the JsonWriter and the OutputStreamWriter beneath it into the buffer;
        // without it, buffered characters could be missing from the body.
        jsonWriter.close();
        // Reads every byte written so far as one ByteString, so the body has a fixed, known
        // length.
        return RequestBody.create(MEDIA_TYPE, buffer2.readByteString(buffer2.size()));
    }
}
