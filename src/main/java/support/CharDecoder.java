/*
 * of returns the same single instance for any code point, and fromIndex and toIndex both give 0
 * for any value.
 */
package support;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharDecoder {

    private static final CharDecoder INSTANCE = new CharDecoder();


    private CharDecoder() {
    }

    public int fromIndex(int value) {
        return 0;
    }

    public static CharDecoder of(int codePoint) {
        return INSTANCE;
    }

    public int toIndex(int value) {
        return 0;
    }
}
