/*
 * Reads and writes JSON numbers: a JSON null is consumed and read as a Java null, a malformed
 * number is rethrown wrapped in ChainedRuntimeException, and writing delegates to writeNumber.
 */
package app.util;

import java.io.IOException;

import app.util.JsonReader;

public class NumberTypeAdapter3 extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return in.nextNumber();
        } catch (NumberFormatException caught) {
            throw new ChainedRuntimeException(caught);
        }
    }

    @Override
    public void write(JsonWriter2 out, Number value) throws IOException {
        out.writeNumber(value);
    }
}
