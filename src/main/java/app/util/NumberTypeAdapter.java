/*
 * JSON adapter for numbers. read turns a JSON null into a Java null and any other token into a
 * Double through nextDouble. write emits null for a null value; otherwise it passes the value to
 * FloatSink.validate and then writes it.
 */
package app.util;

import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter<Number> {
    public final FloatSink numberValidator;

    public NumberTypeAdapter(FloatSink numberValidationLevel) {
        this.numberValidator = numberValidationLevel;
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return Double.valueOf(in.nextDouble());
    }

    @Override
    public void write(JsonWriter2 out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // The check uses the value's double form, while out.value receives the original Number.
        FloatSink.validate(value.doubleValue());
        out.value(value);
    }
}
