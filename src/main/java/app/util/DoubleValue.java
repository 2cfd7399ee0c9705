/*
 * Mutable, serializable holder of one double; toString gives Double.toString of it.
 */
package app.util;

import java.io.Serializable;

public final class DoubleValue implements Serializable {
    public double value;

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
