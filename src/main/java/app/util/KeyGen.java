/*
 * kindOf returns one shared instance for every code point, and both of its conversions return zero
 * whatever value they get.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class KeyGen {

    private static final KeyGen INSTANCE = new KeyGen();


    private KeyGen() {
    }

    public int decodeValue(int value) {
        return 0;
    }

    public int encodeValue(int value) {
        return 0;
    }

    public static KeyGen kindOf(int codePoint) {
        return INSTANCE;
    }
}
