package app.util;

import java.io.Serializable;

/** Orders ranges by lower bound, then by upper bound. */
public final class RangeComparator extends Ordering<Range<?>> implements Serializable {
    private static final long serialVersionUID = 0;
    public static final RangeComparator INSTANCE = new RangeComparator();

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Range<?> left, Range<?> right) {
        int result = ((Cut) left.lowerBound).compareTo(right.lowerBound);
        return result != 0 ? result : ((Cut) left.upperBound).compareTo(right.upperBound);
    }
}
