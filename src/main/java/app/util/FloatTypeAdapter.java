/*
 * Converts JSON numbers to and from Float, mapping JSON null to Java null in both directions.
 */
package app.util;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Number> {
    public final FloatSink floatSink;

    public FloatTypeAdapter(FloatSink listener) {
        this.floatSink = listener;
    }

    public Float read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            // The value is read as a double and narrowed, so precision beyond float is lost; for
            // example, 0.1 becomes 0.1f.
            return (float) reader.nextDouble();
        }
    }

    public void write(JsonWriter2 writer, Number number) throws IOException {
        if (number == null) {
            writer.nullValue();
        } else {
            FloatSink.record(number.floatValue());
            writer.value(number);
        }
    }
}
