package app.util;

import java.util.Arrays;

/** Maps ASCII digits and letters to their base-36 digit values; -1 for anything else. */
public final class HexUtil {
    public static final byte[] hexValues;

    static {
        hexValues = new byte[128];
        Arrays.fill(hexValues, (byte) -1);
        for (int i = 0; i < 10; i++) {
            hexValues['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i += 1) {
            byte val = (byte) (i + 10);
            hexValues['A' + i] = val;
            hexValues['a' + i] = val;
        }
    }

    public static int hexValue(char c) {
        return c < 128 ? hexValues[c] : -1;
    }
}
