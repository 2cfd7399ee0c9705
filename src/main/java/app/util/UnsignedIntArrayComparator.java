package app.util;

import java.util.Comparator;

/** Compares int arrays element by element as unsigned values; a prefix comes first. */
public enum UnsignedIntArrayComparator implements Comparator<int[]> {
    INSTANCE;

    @Override
    public int compare(int[] left, int[] right) {
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            if (left[i] != right[i]) {
                return UnsignedInts.compareInts(left[i], right[i]);
            }
        }
        return left.length - right.length;
    }
}
