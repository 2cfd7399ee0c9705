package app.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A range set's ranges as a set: a live view of the values of its map from lower bound to range. */
public final class AsRanges<C extends Comparable<?>> extends AbstractSet<Range<C>> {
    public final Collection<Range<C>> ranges;

    public AsRanges(RangeSet<C> owner, Collection<Range<C>> ranges) {
        this.ranges = ranges;
    }

    @Override
    public Iterator<Range<C>> iterator() {
        return ranges.iterator();
    }

    @Override
    public int size() {
        return ranges.size();
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        return ranges.contains(o);
    }
}
