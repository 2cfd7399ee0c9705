package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The values that are not in a range set, as a live range set: its ranges are the gaps between the
 * set's ranges (and below the first and above the last); adding to it removes from the set.
 */
public final class ComplementView<C extends Comparable<?>> extends RangeSetBase<C> {
    public final RangeSet<C> positive;

    public ComplementView(RangeSet<C> positive) {
        this.positive = positive;
    }

    @Override
    public Set<Range<C>> asRanges() {
        Range<C> all = Range.all();
        List<Range<C>> gaps = new ArrayList<>();
        Cut<C> lower = all.lowerBound;
        for (Range<C> range : positive.asRanges()) {
            if (lower.compareTo(range.lowerBound) < 0) {
                gaps.add(Range.create(lower, range.lowerBound));
            }
            lower = range.upperBound;
        }
        if (lower.compareTo(all.upperBound) < 0) {
            gaps.add(Range.create(lower, all.upperBound));
        }
        return new AsRanges<C>(this, Collections.unmodifiableList(gaps));
    }

    @Override
    public Set<Range<C>> asDescendingSetOfRanges() {
        List<Range<C>> gaps = new ArrayList<>(asRanges());
        Collections.reverse(gaps);
        return new AsRanges<C>(this, gaps);
    }

    @Override
    public void add(Range<C> range) {
        positive.remove(range);
    }

    @Override
    public void remove(Range<C> range) {
        positive.add(range);
    }

    @Override
    public RangeSet<C> complement() {
        return positive;
    }

    @Override
    public RangeSet<C> subRangeSet(Range<C> view) {
        return new SubRangeSet<C>(this, view);
    }
}
