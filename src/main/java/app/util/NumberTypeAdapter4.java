/*
 * Reads a JSON number or null into a Number, and writes a Number back through JsonWriter2.value.
 */
package app.util;

import java.io.IOException;

public class NumberTypeAdapter4 extends TypeAdapter<Number> {

    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.nextNumber();
    }

    @Override
    public void write(JsonWriter2 out, Number value) throws IOException {
        out.value(value);
    }

}
