/*
 * Every code point gets the same single shared instance, and both index mappings return 0 for any
 * input.
 */
package core;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharCodec {

    private static final CharCodec INSTANCE = new CharCodec();


    private CharCodec() {
    }

    public int fromIndex(int value) {
        return 0;
    }

    public static CharCodec of(int codePoint) {
        return INSTANCE;
    }

    public int toIndex(int value) {
        return 0;
    }
}
