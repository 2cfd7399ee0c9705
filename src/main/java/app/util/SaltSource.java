/*
 * Ten stateless accessors that each return zero, so any caller gets the same value from any of
 * them and no order of calls matters.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SaltSource {

    public static int get() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }

    public static int getSalt() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    /**
     * Returns zero like every other accessor here.
     */
    public static int lr() {
        return 0;
    }

    public static int salt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int seedValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
