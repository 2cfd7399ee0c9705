/*
 * Reads of elements and ranges call refreshIfNeeded first, then go to the wrapped sorted set; each
 * range comes back as a new wrapper for the same key, so changes through it reach the multimap.
 */
package app.util;

import java.util.Comparator;
import java.util.SortedSet;

/** The live sorted set of values of one key of a sorted-set multimap; its ranges are live views too. */
public class WrappedSortedValueSet extends WrappedCollection implements SortedSet {

    public WrappedSortedValueSet(MultiMapOwner owner, Object key, SortedSet delegate, WrappedCollection ancestor) {
        super(owner, key, delegate, ancestor);
    }

    public SortedSet getSortedSetDelegate() {
        return (SortedSet) getDelegate();
    }

    public SortedSet wrapRange(SortedSet range) {
        // Ranges of ranges point at the outermost set, not at the range they came from: a headSet
        // of a tailSet still has the original set as ancestor.
        WrappedCollection root = getParentCollection() == null ? this : getParentCollection();
        return new WrappedSortedValueSet(map, getKey(), range, root);
    }

    @Override
    public Comparator comparator() {
        return getSortedSetDelegate().comparator();
    }

    @Override
    public Object first() {
        // An empty set throws NoSuchElementException here, as SortedSet requires.
        refreshIfNeeded();
        return getSortedSetDelegate().first();
    }

    @Override
    public Object last() {
        refreshIfNeeded();
        return getSortedSetDelegate().last();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        refreshIfNeeded();
        return wrapRange(getSortedSetDelegate().headSet(toElement));
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        refreshIfNeeded();
        return wrapRange(getSortedSetDelegate().subSet(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        refreshIfNeeded();
        return wrapRange(getSortedSetDelegate().tailSet(fromElement));
    }
}
