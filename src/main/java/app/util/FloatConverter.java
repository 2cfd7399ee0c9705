/*
 * Converts float values to and from decimal text with Float.valueOf and Float.toString.
 */
package app.util;

import java.io.Serializable;

/** Converts between float values and their decimal text. */
public final class FloatConverter extends TwoWayConverter<Float, String> implements Serializable {
    public static final FloatConverter INSTANCE = new FloatConverter();

    @Override
    public Float doForward(String value) {
        // Text that doesn't parse throws NumberFormatException.
        return Float.valueOf(value);
    }

    @Override
    public String doBackward(Float value) {
        return value.toString();
    }
}
