/*
 * Converts between String and Short in both directions through a single serializable instance.
 */
package app.util;

import java.io.Serializable;

public final class StringShortConverter extends TwoWayConverter<Short, String> implements Serializable {
    public static final StringShortConverter INSTANCE = new StringShortConverter();

    @Override
    public Short doForward(String s) {
        // Short.decode accepts decimal, hex with 0x, 0X or #, and octal with a leading 0, each
        // with an optional sign. For example, "0x10" gives 16 and "010" gives 8. Malformed or
        // out-of-range text throws NumberFormatException.
        return Short.decode(s);
    }

    @Override
    public String doBackward(Short i) {
        // Output is always decimal, so "0x10" converts back as "16".
        return i.toString();
    }

    private Object readResolve() {
        // Deserialization returns INSTANCE, so only one converter exists per class loader.
        return INSTANCE;
    }

    @Override
    public String toString() {
        return
                AppUtils.decodeString("",
                        (short) (KeyProviderC.getConfigSeed() ^ 0xffffa5a9));
    }

    public static final long serialVersionUID = 1L;
}
