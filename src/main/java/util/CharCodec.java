/*
 * forChar returns the same single instance for any code point, and both value mappings give 0 for
 * any input.
 */
package util;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharCodec {

    private static final CharCodec INSTANCE = new CharCodec();


    private CharCodec() {
    }

    public static CharCodec forChar(int codePoint) {
        return INSTANCE;
    }

    public int fromValue(int value) {
        return 0;
    }

    public int toValue(int value) {
        return 0;
    }
}
