package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The values that are not in a range set, as a live range set: its ranges are the gaps between the
 * set's ranges (and below the first and above the last; walked down by {@link EntryIterator7}); adding to it
 * removes from the set.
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

    /** The lower bounds that the gaps are read from: all of them (no narrower map view holds it). */
    public static <C extends Comparable<?>> Range<Cut<C>> windowOf(ComplementView<C> view) {
        return Range.all();
    }

    @Override
    public Set<Range<C>> asDescendingSetOfRanges() {
        PeekingIterator2<Range<C>> ranges =
                IteratorSupport.peekingIterator(positive.asDescendingSetOfRanges().iterator());
        Cut<C> top = Range.<C>all().upperBound;
        Cut<C> firstUpperBound = ranges.hasNext() && ranges.peek().upperBound == top ? ranges.next().lowerBound : top;
        List<Range<C>> gaps = new ArrayList<>();
        IteratorSupport.addAll(gaps, EntryIterators.valueIterator(new EntryIterator7(this, firstUpperBound, ranges)));
        return new AsRanges<C>(this, Collections.unmodifiableList(gaps));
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
