/*
 * Wraps a TypeAdapter so nulls never reach it: writing null emits a JSON null, and reading a JSON
 * null returns null.
 */
package app.util;

import java.io.IOException;

public class NullSafeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter2 out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            this.delegate.write(out, value);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() != JsonToken.NULL) {
            return this.delegate.read(in);
        }
        // Consumes the null token so the reader moves past it.
        in.nextNull();
        return null;
    }
}
