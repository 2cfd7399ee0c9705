/*
 * Mutable serializable holder of a short, printed as its decimal value.
 */
package app.util;

import java.io.Serializable;

public final class ShortValue2 implements Serializable {
    public short value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
