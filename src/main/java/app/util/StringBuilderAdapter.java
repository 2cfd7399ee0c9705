/*
 * JSON adapter for StringBuilder. A JSON null reads as null and a null value writes as null; any
 * other value is read with nextString and written through toString.
 */
package app.util;

import java.io.IOException;

public class StringBuilderAdapter extends TypeAdapter<StringBuilder> {

    @Override
    public StringBuilder read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed here, or the reader would stay on it.
            reader.nextNull();
            return null;
        }
        return new StringBuilder(reader.nextString());
    }

    @Override
    public void write(JsonWriter2 writer, StringBuilder value) throws IOException {
        writer.value(value == null ? null : value.toString());
    }
}
