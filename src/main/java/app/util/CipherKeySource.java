/*
 * Every method returns zero, takes no input and reads no state.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class CipherKeySource {

    public static int getSeed() {
        return 0;
    }

    public static int keyA() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
