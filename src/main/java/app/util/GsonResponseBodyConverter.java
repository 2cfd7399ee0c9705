/*
 * Reads one value with the adapter from a JSON reader over the body's character stream, and
 * rejects the body if anything follows that value.
 */
package app.util;

import java.io.IOException;

/** Reads a response body as JSON through a type adapter. */
public final class GsonResponseBodyConverter<T> implements ResponseConverter<ContentBody, T> {

    public final FloatSink gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(FloatSink gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ContentBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.reader());
        try {
            T result = adapter.read(jsonReader);
            // Trailing content, such as a second value, throws even though a result was read.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new ChainedRuntimeException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs whether reading succeeds or throws.
            value.close();
        }
    }
}
