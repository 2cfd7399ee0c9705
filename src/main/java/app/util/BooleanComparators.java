/*
 * Compares booleans by giving true the constant's weight and false 0, then returning b's weight
 * minus a's.
 */
package app.util;

import java.util.Comparator;

/** Orders booleans with false or with true first. */
public enum BooleanComparators implements Comparator<Boolean> {
    TRUE_FIRST(1),
    FALSE_FIRST(-1);

    private final int trueValue;

    BooleanComparators(int trueValue) {
        this.trueValue = trueValue;
    }

    @Override
    public int compare(Boolean a, Boolean b) {
        int aVal = a ? trueValue : 0;
        int bVal = b ? trueValue : 0;
        // For TRUE_FIRST, compare(true, false) is 0 - 1 = -1, so true sorts first.
        return bVal - aVal;
    }
}
