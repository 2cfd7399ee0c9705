/*
 * Answers adapter requests only for array types, either generic array types or array classes, and
 * returns null for every other type. For an array it looks up the component type's adapter through
 * the given FloatSink and wraps it in an ArrayTypeAdapter together with the component's raw class.
 */
package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/** Makes {@link ArrayTypeAdapter}s for array types. */
public final class ArrayAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(FloatSink gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
            return null;
        }
        Type componentType = type instanceof GenericArrayType
                ? ((GenericArrayType) type).getGenericComponentType() : ((Class<?>) type).getComponentType();
        TypeAdapter<?> componentTypeAdapter = gson.getAdapter(TypeToken.fromType(componentType));
        return new ArrayTypeAdapter(gson, componentTypeAdapter, TypeUtils.getRawType(componentType));
    }
}
