package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharShift {

    private static final CharShift INSTANCE = new CharShift();


    private CharShift() {
    }

    public int decode(int value) {
        return 0;
    }

    public int encode(int value) {
        return 0;
    }

    public int fromCode(int value) {
        return 0;
    }

    public int fromValue(int value) {
        return 0;
    }

    public static CharShift of(int codePoint) {
        return INSTANCE;
    }

    public int toCode(int value) {
        return 0;
    }

    public int toValue(int value) {
        return 0;
    }
}
