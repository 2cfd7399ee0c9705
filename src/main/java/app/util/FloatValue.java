/*
 * A mutable, serializable holder for one float, whose text form is String.valueOf of that value.
 */
package app.util;

import java.io.Serializable;

public final class FloatValue implements Serializable {

    public float value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
