/*
 * Supplies Retrofit converters that share one Gson instance. Request bodies are serialized through
 * GsonRequestBodyConverter, and response bodies go to JsonResponseConverter. In both cases the
 * Gson type adapter is looked up for the declared type.
 */
package app.net.gson;

import com.adcolony.sdk.x3_2;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import ef.TypeToken;
import x7.JsonResponseConverter;

import retrofit2.Converter;
import ym.ConverterFactory;

public final class GsonConverterFactory extends ConverterFactory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Builds a factory around a Gson with default settings; pass a configured Gson to the
     * constructor to change how values are serialized.
     */
    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public final Converter requestBodyConverter(Type type) {
        // A new converter and adapter lookup are made for each requested type, all backed by the
        // same Gson.
        return new GsonRequestBodyConverter(this.gson, this.gson.getAdapter(new TypeToken(type)));
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr, x3_2 retrofit) {
        return new JsonResponseConverter(17, this.gson, this.gson.getAdapter(new TypeToken(type)));
    }
}
