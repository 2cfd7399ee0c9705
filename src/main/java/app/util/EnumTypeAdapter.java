/*
 * Converts enum constants to and from JSON strings using two maps filled once in the constructor
 * by reflecting over the enum's constant fields. Reading looks the string up, writing looks the
 * constant up, and JSON null maps to Java null both ways.
 */
package app.util;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Reads and writes enum constants by name, or by the name their {@link SerializedName} gives. */
public final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {

    private final Map<String, T> nameToConstant = new HashMap<>();
    private final Map<T, String> constantToName = new HashMap<>();

    public EnumTypeAdapter(Class<T> classOfT) {
        for (Field field : classOfT.getDeclaredFields()) {
            // Only constant fields are used; other declared fields, such as the array of all
            // values, are skipped.
            if (!field.isEnumConstant()) continue;
            ReflectionAccess.getInstance().makeAccessible(field);
            try {
                @SuppressWarnings("unchecked")
                T constant = (T) field.get(null);
                String name = constant.name();
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation != null) {
                    name = annotation.value();
                    // Alternate names are accepted when reading but never written.
                    for (String alternate : annotation.alternate()) nameToConstant.put(alternate, constant);
                }
                nameToConstant.put(name, constant);
                constantToName.put(constant, name);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // An unknown string yields null instead of an error.
        return nameToConstant.get(in.nextString());
    }

    @Override
    public void write(JsonWriter2 out, T value) throws IOException {
        out.value(value == null ? null : constantToName.get(value));
    }
}
