/*
 * Reading always goes to the delegate. Writing finds the value's runtime class when the declared
 * type is Object, a type variable or a Class, and gets that type's adapter from the factory. The
 * delegate is kept when that adapter is reflective but the delegate is not.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes values with the adapter of their runtime type when it differs from the declared type.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final FloatSink factory;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(FloatSink factory, TypeAdapter<T> delegate, Type declaredType) {
        this.factory = factory;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter2 out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        // A null value keeps the declared type, so the delegate writes it.
        Type runtimeType = resolveType(declaredType, value);
        // This is an identity check. For example, a declared Object holding "x" resolves to
        // String.class and uses the String adapter, while a value whose class equals the declared
        // Class skips the lookup.
        if (runtimeType != declaredType) {
            chosen = (TypeAdapter<T>) factory.getAdapter(TypeToken.fromType(runtimeType));
            // Prefer the declared adapter unless it is reflective as well
            if (chosen instanceof ReflectiveAdapter &&
                    !(delegate instanceof ReflectiveAdapter)) {
                // For example, a declared Animal with a custom adapter and a Dog value with only a
                // reflective adapter keeps the custom Animal adapter.
                chosen = delegate;
            }
        }
        chosen.write(out, value);
    }

    private Type resolveType(Type declaredType, Object value) {
        return (value != null && (declaredType == Object.class ||
                declaredType instanceof TypeVariable<?> ||
                declaredType instanceof Class<?>)) ?
                value.getClass() : declaredType;
    }
}
