/*
 * Immutable holder of two ints and a flag; of creates unflagged pairs, ofFlagged flagged ones, and
 * the constructor's third argument sets flagged.
 */
package app.util;

public class IntPair4 {
    public final int first;
    public final boolean flagged;
    public final int second;

    public static IntPair4 of(int first, int second) {
        return new IntPair4(first, second, false);
    }

    public static IntPair4 ofFlagged(int first, int second) {
        return new IntPair4(first, second, true);
    }

    public IntPair4(int first, int second, boolean minimized) {
        this.first = first;
        this.second = second;
        this.flagged = minimized;
    }
}
