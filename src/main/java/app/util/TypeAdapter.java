/*
 * Subclasses supply only write and read over the JSON writer and reader types. toJson and fromJson
 * wrap a Writer, Reader or String in those types and call them, and nullSafe wraps this adapter in
 * a NullSafeAdapter.
 */
package app.util;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

/** Converts objects of one type to and from JSON streams. */
public abstract class TypeAdapter<T> {

    public abstract void write(JsonWriter2 out, T value) throws IOException;

    public abstract T read(JsonReader in) throws IOException;

    public final void toJson(Writer out, T value) throws IOException {
        write(new JsonWriter2(out), value);
    }

    public final String toJson(T value) {
        StringWriter stringWriter = new StringWriter();
        try {
            toJson(stringWriter, value);
        } catch (IOException e) {
            // StringWriter itself raises no IOException, but the overload called here declares
            // one, so any that arrives is rethrown unchecked because this method declares none.
            throw new AssertionError(e);
        }
        return stringWriter.toString();
    }

    public final T fromJson(Reader in) throws IOException {
        return read(new JsonReader(in));
    }

    public final T fromJson(String json) throws IOException {
        return fromJson(new StringReader(json));
    }

    /** This adapter, writing and reading nulls itself. */
    public final TypeAdapter<T> nullSafe() {
        return new NullSafeAdapter(this);
    }
}
