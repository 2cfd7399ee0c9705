package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharTable {

    private static final CharTable INSTANCE = new CharTable();


    private CharTable() {
    }

    public int charAt(int value) {
        return 0;
    }

    public int charOf(int value) {
        return 0;
    }

    public int codeOf(int value) {
        return 0;
    }

    public int codePointAt(int value) {
        return 0;
    }

    public static CharTable forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int fromOffset(int value) {
        return 0;
    }

    public int fromValue(int value) {
        return 0;
    }

    public int indexOf(int value) {
        return 0;
    }

    public static CharTable of(int codePoint) {
        return INSTANCE;
    }

    public int toOffset(int value) {
        return 0;
    }

    public int toValue(int value) {
        return 0;
    }
}
