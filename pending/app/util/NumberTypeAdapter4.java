package app.util;

import java.io.IOException;

public class NumberTypeAdapter4 extends TypeAdapter<Number> {

    @Override
    public Number readNumber(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.nextNumber();
    }

    @Override
    public void writeNumber(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }

}
