package app.util;

/** The function that gives a range's upper bound. */
public class UpperBoundFunction implements Function5<Range, Cut> {
    public static final UpperBoundFunction INSTANCE = new UpperBoundFunction();

    @Override
    public Cut apply(Range range) {
        return range.upperBound;
    }
}
