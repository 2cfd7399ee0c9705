/*
 * Each change goes to the wrapped list first, then moves the multimap's total count through
 * MultiMapOwner; a list that goes from empty to non-empty adds its key to the owner, and one left
 * empty is removed. Reads and single-element changes call refreshIfNeeded first, so they act on
 * the current list for the key.
 */
package app.util;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/** The live list of values of one key of a list multimap; changes go through to the multimap. */
public class WrappedList extends WrappedCollection implements List {

    public WrappedList(MultiMapOwner owner, Object key, List delegate, WrappedCollection ancestor) {
        super(owner, key, delegate, ancestor);
    }

    public List getListDelegate() {
        return (List) getDelegate();
    }

    @Override
    public boolean addAll(int index, Collection c) {
        // An empty collection returns false before anything runs, so neither the count nor the
        // owner's map is touched.
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = getListDelegate().addAll(index, c);
        if (changed) {
            // The count moves by the real growth: 2 values before and 3 added gives 5 minus 2, so
            // +3.
            MultiMapOwner.adjustSize(map, getDelegate().size() - oldSize);
            if (oldSize == 0) {
                addToOwnerIfAbsent();
            }
        }
        return changed;
    }

    @Override
    public Object get(int index) {
        refreshIfNeeded();
        return getListDelegate().get(index);
    }

    @Override
    public Object set(int index, Object element) {
        // Replacing an element keeps the size, so the count is left alone.
        refreshIfNeeded();
        return getListDelegate().set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        refreshIfNeeded();
        // Read before the insert, since afterwards the list is never empty.
        boolean wasEmpty = getDelegate().isEmpty();
        getListDelegate().add(index, element);
        MultiMapOwner.incrementSize(map);
        if (wasEmpty) {
            addToOwnerIfAbsent();
        }
    }

    @Override
    public Object remove(int index) {
        refreshIfNeeded();
        Object value = getListDelegate().remove(index);
        MultiMapOwner.decrementSize(map);
        removeIfEmpty();
        return value;
    }

    @Override
    public int indexOf(Object o) {
        refreshIfNeeded();
        return getListDelegate().indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        refreshIfNeeded();
        return getListDelegate().lastIndexOf(o);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        refreshIfNeeded();
        return new WrappedListIterator(this, getListDelegate().listIterator(index));
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        refreshIfNeeded();
        // Every sublist keeps the outermost list as ancestor, so a sublist of a sublist still
        // points at the same root.
        WrappedCollection root = getParentCollection() == null ? this : getParentCollection();
        return ((MapBackedMultimap) map).wrapList(getKey(), getListDelegate().subList(fromIndex, toIndex), root);
    }
}
