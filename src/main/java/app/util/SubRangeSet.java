package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A range set's values within one range, as a live range set: its ranges are the set's ranges cut to
 * the view; it takes only ranges within the view.
 */
public final class SubRangeSet<C extends Comparable<?>> extends RangeSetBase<C> {
    public final RangeSet<C> backing;
    public final Range<C> restriction;

    public SubRangeSet(RangeSet<C> backing, Range<C> restriction) {
        this.backing = backing;
        this.restriction = restriction;
    }

    @Override
    public Set<Range<C>> asRanges() {
        List<Range<C>> cut = new ArrayList<>();
        for (Range<C> range : backing.asRanges()) {
            if (range.isConnected(restriction)) {
                Range<C> part = range.intersection(restriction);
                if (!part.isEmpty()) {
                    cut.add(part);
                }
            }
        }
        return new AsRanges<C>(this, Collections.unmodifiableList(cut));
    }

    @Override
    public Set<Range<C>> asDescendingSetOfRanges() {
        List<Range<C>> cut = new ArrayList<>(asRanges());
        Collections.reverse(cut);
        return new AsRanges<C>(this, cut);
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
