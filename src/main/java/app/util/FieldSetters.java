/*
 * Writes values into declared fields by reflection, and looks up and opens each field only once,
 * when a FieldSetter is built. Both shared setters target ImmutableMapBase: keySetter writes one
 * value into three fields, and sizeSetter writes into one.
 */
package app.util;

import java.lang.reflect.Field;

/** Sets the final fields of an immutable multimap when it is read back from a stream. */
public final class FieldSetters {
    public static final FieldSetter keySetter = new FieldSetter(ImmutableMapBase.class, "map", "backingMap", "entries");
    public static final FieldSetter sizeSetter = new FieldSetter(ImmutableMapBase.class, "size");

    private FieldSetters() {
    }

    /** Writes one value into each of the named fields of a class. */
    public static final class FieldSetter {
        private final Field[] fields;

        /**
         * A name the class does not declare becomes an AssertionError; for the two static setters
         * this happens while FieldSetters itself is being initialised.
         */
        public FieldSetter(Class<?> type, String... names) {
            fields = new Field[names.length];
            try {
                for (int i = 0; i < names.length; i++) {
                    fields[i] = type.getDeclaredField(names[i]);
                    fields[i].setAccessible(true);
                }
            } catch (NoSuchFieldException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * The same value goes into every field found, in the order the names were given.
         */
        public void set(Object instance, Object value) {
            try {
                for (Field field : fields) {
                    field.set(instance, value);
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }

        public void setInt(Object instance, int value) {
            try {
                for (Field field : fields) {
                    field.setInt(instance, value);
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }
}
