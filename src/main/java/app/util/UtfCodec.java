/*
 * fromCodePoint ignores its argument and returns one shared instance, whose rawValue and
 * toCodePoint both return 0.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class UtfCodec {

    private static final UtfCodec INSTANCE = new UtfCodec();


    private UtfCodec() {
    }

    public static UtfCodec fromCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int rawValue(int value) {
        return 0;
    }

    public int toCodePoint(int value) {
        return 0;
    }
}
