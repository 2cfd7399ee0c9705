/*
 * Four static int accessors, getSeed, lr, nonce and value, each return the constant 0 and keep no
 * state.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class NonceSource {

    public static int getSeed() {
        return 0;
    }

    public static int lr() {
        return 0;
    }

    public static int nonce() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
