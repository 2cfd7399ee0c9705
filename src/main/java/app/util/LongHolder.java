package app.util;

import java.io.Serializable;

/**
 * A mutable {@code long} value.
 */
public final class LongHolder implements Serializable {
    public long value;

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
