/*
 * Read-only view of a reflected field for exclusion strategies, passing each query to the wrapped
 * Field.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

/** What an {@link ExclusionStrategy} sees of a field. */
public final class FieldAttributes {

    public final Field field;

    public FieldAttributes(Field f) {
        // A null field is rejected here so every later accessor can call the field directly.
        if (f == null) throw new NullPointerException();
        this.field = f;
    }

    public Class<?> getDeclaringClass() {
        return field.getDeclaringClass();
    }

    public String getName() {
        return field.getName();
    }

    public Type getDeclaredType() {
        return field.getGenericType();
    }

    public Class<?> getDeclaredClass() {
        return field.getType();
    }

    public <T extends Annotation> T getAnnotation(Class<T> annotation) {
        return field.getAnnotation(annotation);
    }

    public boolean hasModifier(int modifier) {
        // True if any bit of the mask is set, so Modifier.STATIC | Modifier.TRANSIENT matches a
        // field that is only transient.
        return (field.getModifiers() & modifier) != 0;
    }

    @Override
    public String toString() {
        return field.toString();
    }
}
