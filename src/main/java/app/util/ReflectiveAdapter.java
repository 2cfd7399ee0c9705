/*
 * Reads a JSON object into a new instance by handing each named value to its bound field, and
 * writes an instance as an object with one member per field that agrees to be written. The field
 * map is shared by both directions; its iteration order sets the output order.
 */
package app.util;

import java.io.IOException;
import java.util.Map;

/** Reads and writes an object as a JSON object of its bound fields. */
public final class ReflectiveAdapter<T> extends TypeAdapter<T> {

    public final ObjectConstructor<T> constructor;
    public final Map<String, BoundField> boundFields;

    public ReflectiveAdapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // A JSON null yields null without calling the constructor.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        T instance = constructor.construct();
        try {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                BoundField field = boundFields.get(name);
                // Unknown names and fields not marked for deserialization are skipped, so extra
                // JSON members do not fail the read.
                if (field == null || !field.deserialized) {
                    in.skipValue();
                } else {
                    field.read(in, instance);
                }
            }
        } catch (IllegalStateException e) {
            throw new ChainedRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        in.endObject();
        return instance;
    }

    @Override
    public void write(JsonWriter2 out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        try {
            for (BoundField boundField : boundFields.values()) {
                // A field that declines, such as one not serialized, produces neither name nor
                // value.
                if (boundField.writeField(value)) {
                    out.name(boundField.name);
                    boundField.write(out, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        out.endObject();
    }
}
