/*
 * Base class for binding one named field to JSON. Subclasses supply the per-field read and write
 * steps, and two flags record whether the field takes part in serialization and deserialization.
 */
package app.util;

import java.io.IOException;

public abstract class FieldBinding {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;

    public FieldBinding(String name, boolean serialized, boolean deserialized) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    public abstract boolean writeField(Object value) throws IOException, IllegalAccessException;
    public abstract void read(JsonWriter2 writer, Object value) throws IOException, IllegalAccessException;
    public abstract void write(JsonReader reader, Object value) throws IOException, IllegalAccessException;
}
