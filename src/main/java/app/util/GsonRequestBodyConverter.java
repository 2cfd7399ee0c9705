/*
 * Serialises a value by wrapping an in-memory buffer in a UTF-8 writer and letting the adapter
 * write to gson's JSON writer over it. The buffer's bytes are then returned as request content
 * tagged with the JSON media type.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Writes a request body as JSON (UTF-8) through a type adapter. */
public final class GsonRequestBodyConverter<T> implements ResponseConverter<T, RequestContent> {

    public static final MediaType MEDIA_TYPE =
            new MediaType("application/json; charset=UTF-8", "application", "json", "UTF-8");

    public final FloatSink gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(FloatSink gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestContent convert(T value) throws IOException {
        Buffer3 buffer = new Buffer3();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter2 jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Close before reading the buffer, so that output the writers still hold reaches it.
        jsonWriter.close();
        return RequestContent.create(MEDIA_TYPE, buffer.readByteString());
    }
}
