package app.util;

import java.util.Comparator;

/** Orders boolean arrays element by element (false before true), a shorter prefix first. */
public enum BooleanArrayComparators implements Comparator<boolean[]> {
    LEXICOGRAPHIC;

    @Override
    public int compare(boolean[] left, boolean[] right) {
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            int result = BooleanArrays.compare(left[i], right[i]);
            if (result != 0) {
                return result;
            }
        }
        return left.length - right.length;
    }
}
