package app.util;

import java.io.IOException;

/** A field of a class, bound to its JSON name and type adapter. */
public abstract class BoundField {

    public final String name;
    public final boolean serialized;
    public final boolean deserialized;

    protected BoundField(String name, boolean serialized, boolean deserialized) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    /** True if the field's value is to be written (it isn't the object itself). */
    public abstract boolean writeField(Object value) throws IOException, IllegalAccessException;

    public abstract void write(JsonWriter2 writer, Object value) throws IOException, IllegalAccessException;

    public abstract void read(JsonReader reader, Object value) throws IOException, IllegalAccessException;
}
