/*
 * Read-only map view over a range-keyed source. Lookups use the source's entries indexed by lower
 * bound, while iteration walks a separately supplied entry iterable.
 */
package app.util;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EntryMapView extends AbstractMapBase {

    public final ImmutableMapSource backingMap;
    public final Iterable entries;

    public EntryMapView(ImmutableMapSource source, Iterable entries2) {
        this.backingMap = source;
        this.entries = entries2;
    }

    @Override
    public boolean containsKey(@NullableDecl Object obj) {
        // Non-Range keys always give false, because get returns null for them.
        return get(obj) != null;
    }

    @Override
    public Object get(@NullableDecl Object obj) {
        if (obj instanceof Range) {
            Range range = (Range) obj;
            // The index is keyed by lower bound alone, so the key check below is needed: a
            // different range with the same lower bound must not match.
            RangeEntry entry = (RangeEntry) ImmutableMapSource.entriesByLowerBound(this.backingMap).get(range.lowerBound);
            if (entry != null && entry.getKey().equals(range)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public int size() {
        // Size counts the lower-bound index, not the entries iterable used by iterator.
        return ImmutableMapSource.entriesByLowerBound(this.backingMap).size();
    }

    @Override
    public Iterator iterator() {
        return this.entries.iterator();
    }
}
