package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A range set's values within one range, as a live range set: its ranges are the set's ranges cut to
 * the view (walked up by {@link FilteredEntryIterator4}, down by {@link FilteredEntryIterator2}); it takes only
 * ranges within the view.
 */
public final class SubRangeSet<C extends Comparable<?>> extends RangeSetBase<C> {
    public final RangeSet<C> backing;
    public final Range<C> restriction;

    public SubRangeSet(RangeSet<C> backing, Range<C> restriction) {
        this.backing = backing;
        this.restriction = restriction;
    }

    /** The lower bounds that the set's ranges are read from: all of them (no narrower map view holds it). */
    public static <C extends Comparable<?>> Range<Cut<C>> windowOf(SubRangeSet<C> set) {
        return Range.all();
    }

    @Override
    public Set<Range<C>> asRanges() {
        List<Range<C>> cut = new ArrayList<>();
        if (!restriction.isEmpty()) {
            PeekingIterator2<Range<C>> ranges = IteratorSupport.peekingIterator(backing.asRanges().iterator());
            while (ranges.hasNext() && ranges.peek().upperBound.compareTo(restriction.lowerBound) <= 0) {
                ranges.next();
            }
            IteratorSupport.addAll(cut, EntryIterators.valueIterator(
                    new FilteredEntryIterator4(this, ranges, Cut.belowValue(restriction.upperBound))));
        }
        return new AsRanges<C>(this, Collections.unmodifiableList(cut));
    }

    @Override
    public Set<Range<C>> asDescendingSetOfRanges() {
        List<Range<C>> cut = new ArrayList<>();
        if (!restriction.isEmpty()) {
            PeekingIterator2<Range<C>> ranges =
                    IteratorSupport.peekingIterator(backing.asDescendingSetOfRanges().iterator());
            while (ranges.hasNext() && ranges.peek().lowerBound.compareTo(restriction.upperBound) >= 0) {
                ranges.next();
            }
            IteratorSupport.addAll(cut, EntryIterators.valueIterator(new FilteredEntryIterator2(this, ranges)));
        }
        return new AsRanges<C>(this, Collections.unmodifiableList(cut));
    }

    @Override
    public void add(Range<C> range) {
        Preconditions6.checkArgument(restriction.encloses(range));
        backing.add(range);
    }

    @Override
    public void remove(Range<C> range) {
        if (range.isConnected(restriction)) {
            backing.remove(range.intersection(restriction));
        }
    }

    @Override
    public RangeSet<C> complement() {
        return new ComplementView<C>(this);
    }

    @Override
    public RangeSet<C> subRangeSet(Range<C> view) {
        return view.isConnected(restriction)
                ? new SubRangeSet<C>(backing, restriction.intersection(view))
                : new SubRangeSet<C>(backing, Range.create(restriction.lowerBound, restriction.lowerBound));
    }
}
