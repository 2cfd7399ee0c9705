/*
 * A single shared instance whose every conversion method returns zero for any value given. Both
 * static factories ignore their argument and hand back that same instance.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class CodePointCodec {

    /**
     * The only instance: the private constructor leaves no other way to get one.
     */
    private static final CodePointCodec INSTANCE = new CodePointCodec();


    private CodePointCodec() {
    }

    public int decode(int value) {
        return 0;
    }

    public int encode(int value) {
        return 0;
    }

    public static CodePointCodec forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int fromIndex(int value) {
        return 0;
    }

    public int fromValue(int value) {
        return 0;
    }

    public static CodePointCodec of(int codePoint) {
        return INSTANCE;
    }

    public int toIndex(int value) {
        return 0;
    }

    public int toValue(int value) {
        return 0;
    }
}
