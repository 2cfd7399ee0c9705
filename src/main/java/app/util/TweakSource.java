/*
 * Static accessors that each return the constant 0, so every caller gets the same value from any
 * of them.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class TweakSource {

    public static int lr() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int tweak() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
