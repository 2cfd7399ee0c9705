package app.util;

import java.io.Serializable;

/** The serialized form of an immutable collection: its elements; read back as an immutable list. */
public final class SerializedList implements Serializable {
    private static final long serialVersionUID = 0;

    public final Object[] elements;

    public SerializedList(Object[] elements) {
        this.elements = elements;
    }

    public Object readResolve() {
        return ImmutableList.copyOf(elements);
    }
}
