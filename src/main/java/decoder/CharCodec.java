/*
 * of returns the same single instance for any code point, and both offset mappings give 0 whatever
 * value is passed.
 */
package decoder;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharCodec {

    private static final CharCodec INSTANCE = new CharCodec();


    private CharCodec() {
    }

    public int fromOffset(int value) {
        return 0;
    }

    public static CharCodec of(int codePoint) {
        return INSTANCE;
    }

    public int toOffset(int value) {
        return 0;
    }
}
