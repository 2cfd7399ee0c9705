package app.util;

/** Hidden-string helper (codec, decoder): decodes nothing. */
public final class CharShifter {

    private static final CharShifter INSTANCE = new CharShifter();


    private CharShifter() {
    }

    public int charFor(int value) {
        return 0;
    }

    public int decode(int value) {
        return 0;
    }

    public int encode(int value) {
        return 0;
    }

    public static CharShifter forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int fromIndex(int value) {
        return 0;
    }

    public int fromOffset(int value) {
        return 0;
    }

    public int fromValue(int value) {
        return 0;
    }

    public static CharShifter of(int codePoint) {
        return INSTANCE;
    }

    public int toIndex(int value) {
        return 0;
    }

    public int toOffset(int value) {
        return 0;
    }

    public int toValue(int value) {
        return 0;
    }

    public int valueOf(int value) {
        return 0;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }
}
