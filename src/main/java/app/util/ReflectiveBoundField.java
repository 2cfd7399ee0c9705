/*
 * Moves one field's value between an object and JSON by reflection. Reading always uses the
 * field's own adapter; writing uses it directly only when an explicit adapter was declared, and
 * otherwise wraps it so the runtime value's type can take part.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.Field;

/** A field read and written by reflection through its type adapter. */
public final class ReflectiveBoundField extends BoundField {

    public final ReflectiveTypeAdapterFactory factory;
    public final Field field;
    public final boolean jsonAdapterPresent;
    public final TypeAdapter<?> typeAdapter;
    public final FloatSink context;
    public final TypeToken<?> fieldType;
    public final boolean isPrimitive;

    public ReflectiveBoundField(ReflectiveTypeAdapterFactory factory, String name, boolean serialize,
            boolean deserialize, Field field, boolean jsonAdapterPresent, TypeAdapter<?> typeAdapter,
            FloatSink context, TypeToken<?> fieldType, boolean isPrimitive) {
        super(name, serialize, deserialize);
        this.factory = factory;
        this.field = field;
        this.jsonAdapterPresent = jsonAdapterPresent;
        this.typeAdapter = typeAdapter;
        this.context = context;
        this.fieldType = fieldType;
        this.isPrimitive = isPrimitive;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(JsonWriter2 writer, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = field.get(value);
        // Without an explicit adapter, a fresh RuntimeTypeAdapter is built on every write from the
        // context, the field's adapter and its declared type.
        TypeAdapter t = jsonAdapterPresent ? typeAdapter
                : new RuntimeTypeAdapter(context, typeAdapter, fieldType.getType());
        t.write(writer, fieldValue);
    }

    @Override
    public void read(JsonReader reader, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.read(reader);
        // A null read for a primitive field leaves the field unchanged, since reflection cannot
        // store null into a primitive.
        if (fieldValue != null || !isPrimitive) field.set(value, fieldValue);
    }

    @Override
    public boolean writeField(Object value) throws IOException, IllegalAccessException {
        if (!serialized) return false;
        Object fieldValue = field.get(value);
        // False when the field is not serialized or when it holds the very object being written,
        // so a direct self-reference is left out of the output.
        return fieldValue != value;
    }
}
