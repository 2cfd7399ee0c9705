/*
 * Maps code points to a category object, but every factory (forChar, forCodePoint, kindOf, of)
 * returns the same shared instance, and every conversion method returns 0 whatever its argument.
 * No input can be told from another by what these methods return.
 */
package app.util;

/** Hidden-string helper (codec): the category of a code point; decodes nothing. */
public abstract class Utf8Category extends CharDecoder {

    /**
     * The single shared instance reports no encoded value as valid and starts from state 0.
     */
    private static final Utf8Category INSTANCE = new Utf8Category() {
        @Override
        public boolean isValid(int encoded) {
            return false;
        }

        @Override
        public int initialState() {
            return 0;
        }
    };

    /**
     * Each instance conversion below has this shape: the argument is ignored and 0 is returned.
     */
    public int charFor(int value) {
        return 0;
    }

    public int charOf(int value) {
        return 0;
    }

    public int charToValue(int value) {
        return 0;
    }

    public int codeOf(int value) {
        return 0;
    }

    public int decode(int value) {
        return 0;
    }

    public int decodeValue(int value) {
        return 0;
    }

    public int encode(int value) {
        return 0;
    }

    public int encodeValue(int value) {
        return 0;
    }

    /**
     * The code point is ignored, so results for any two code points are the same object.
     */
    public static Utf8Category forChar(int codePoint) {
        return INSTANCE;
    }

    public static Utf8Category forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int fromCode(int value) {
        return 0;
    }

    public int fromCodePoint(int value) {
        return 0;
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

    public int indexOf(int value) {
        return 0;
    }

    public static Utf8Category kindOf(int codePoint) {
        return INSTANCE;
    }

    public static Utf8Category of(int codePoint) {
        return INSTANCE;
    }

    public int readValue(int value) {
        return 0;
    }

    public int toCode(int value) {
        return 0;
    }

    public int toCodePoint(int value) {
        return 0;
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

    public int valueToChar(int value) {
        return 0;
    }
}
