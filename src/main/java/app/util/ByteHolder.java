/*
 * Serializable holder of one mutable byte, printed in decimal by toString.
 */
package app.util;

import java.io.Serializable;

public final class ByteHolder implements Serializable {
    public byte value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
