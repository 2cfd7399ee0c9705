package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class CharTransform {

    private static final CharTransform INSTANCE = new CharTransform();


    private CharTransform() {
    }

    public static CharTransform forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int fromIndex(int value) {
        return 0;
    }

    public int fromOffset(int value) {
        return 0;
    }

    public int fromOrdinal(int value) {
        return 0;
    }

    public int fromValue(int value) {
        return 0;
    }

    public static CharTransform of(int codePoint) {
        return INSTANCE;
    }

    public int toIndex(int value) {
        return 0;
    }

    public int toOffset(int value) {
        return 0;
    }

    public int toOrdinal(int value) {
        return 0;
    }

    public int toValue(int value) {
        return 0;
    }
}
