/*
 * forCodePoint always returns one shared instance, and charAt and indexOf both give 0 for any
 * value passed in.
 */
package decoder;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharTable {

    private static final CharTable INSTANCE = new CharTable();


    private CharTable() {
    }

    public int charAt(int value) {
        return 0;
    }

    public static CharTable forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int indexOf(int value) {
        return 0;
    }
}
