/*
 * Holds two ints and a flag. The factories major and of build the same unflagged pair, while minor
 * sets flagged to true, and in all three the first argument goes to field minor and the second to
 * major.
 */
package app.util;

public class IdFlagPair {
    public final int minor;
    public final int major;
    public final boolean flagged;

    public static IdFlagPair major(int a, int b) {
        return new IdFlagPair(a, b, false);
    }

    public static IdFlagPair of(int a, int b) {
        return new IdFlagPair(a, b, false);
    }
    public static IdFlagPair minor(int a, int b) {
        return new IdFlagPair(a, b, true);
    }

    public IdFlagPair(int a, int b, boolean ck) {
        this.minor = a;
        this.major = b;
        this.flagged = ck;
    }
}
