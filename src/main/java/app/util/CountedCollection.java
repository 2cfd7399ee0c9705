/*
 * Abstract base for a counted collection, where each element carries an occurrence count.
 * Single-element add and remove turn into addCount and removeCount with one occurrence. Those
 * throw UnsupportedOperationException unless a subclass overrides them. Bulk operations, setCount
 * and equality go to CountedItems. The element-set and entry-set views are built on first request
 * and reused after that. Emptiness, hashCode and toString all read the entry set, so they follow
 * whatever entryIterator a subclass supplies.
 */
package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class CountedCollection<E> extends AbstractCollection<E> implements Multiset<E> {
    // collection views are cached
    @LazyInit @NullableDecl public transient Set<E> elementSetCache;
    @LazyInit @NullableDecl public transient Set<MultisetEntry<E>> entrySetCache;

    // implemented methods

    @Override
    public boolean isEmpty() {
        // Empty means the entry set has no entries. The first call also creates and caches the
        // entry-set view.
        return entrySet().isEmpty();
    }

    @Override
    public boolean contains(@NullableDecl Object element) {
        // An element whose count is zero is treated as absent.
        return count(element) > 0;
    }

    @Override
    public final boolean add(@NullableDecl E element) {
        // Always returns true when it returns at all. Unless addCount is overridden, this call
        // throws instead.
        addCount(element, 1);
        return true;
    }

    @Override
    public int addCount(@NullableDecl E element, int occurrences) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(@NullableDecl Object element) {
        // True only when removeCount returns a positive value. With the base removeCount, this
        // call throws.
        return removeCount(element, 1) > 0;
    }

    @Override
    public int removeCount(@NullableDecl Object element, int occurrences) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int setCount(@NullableDecl E element, int count) {
        return CountedItems.setCount(this, element, count);
    }

    @Override
    public boolean compareAndSetCount(@NullableDecl E element, int oldCount, int newCount) {
        return CountedItems.compareAndSet(this, element, oldCount, newCount);
    }

    @Override
    public final boolean addAll(Collection<? extends E> elementsToAdd) {
        return CountedItems.addAll(this, elementsToAdd);
    }

    @Override
    public final boolean removeAll(Collection<?> elementsToRemove) {
        return CountedItems.removeAll(this, elementsToRemove);
    }

    @Override
    public final boolean retainAll(Collection<?> elementsToRetain) {
        return CountedItems.retainAll(this, elementsToRetain);
    }

    @Override
    public abstract void clear();

    @Override
    public Set<E> elementSet() {
        Set<E> result = elementSetCache;
        // Two threads that both see null may each build a view, and the last write wins. Each view
        // is backed by this collection.
        if (result == null) {
            elementSetCache = result = createElementSet();
        }
        return result;
    }

    /**
     * Creates a new instance of this collection's element set, which will be returned by {@link
     * #elementSet()}.
     */
    public Set<E> createElementSet() {
        // Subclasses may override this to supply another view. elementSet() caches whatever this
        // returns.
        return new NodeIterable(this);
    }

    public abstract int distinctElementCount();

    @Override
    public Set<MultisetEntry<E>> entrySet() {
        Set<MultisetEntry<E>> result = entrySetCache;
        if (result == null) {
            entrySetCache = result = createEntrySet();
        }
        return result;
    }

    public Set<MultisetEntry<E>> createEntrySet() {
        // Like createElementSet, this is called once per cache fill by entrySet().
        return new EntrySetView(this);
    }

    public abstract Iterator<MultisetEntry<E>> entryIterator();

    @Override
    public final boolean equals(@NullableDecl Object object) {
        // hashCode and toString below are both taken from entrySet().
        return CountedItems.equalsImpl(this, object);
    }

    @Override
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override
    public final String toString() {
        return entrySet().toString();
    }

    // methods to be overridden

    public abstract Iterator<E> elementIterator();

}
