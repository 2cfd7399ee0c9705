/*
 * Subclasses supply delegate(), and each multiset method, as well as equals and hashCode, calls it
 * afresh, so the backing multiset can change between calls. The plain collection methods come from
 * ForwardingCollection. The toArrayDefault variants build arrays through the standard helpers
 * instead of calling the delegate's toArray.
 */
package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A multiset that hands every call to the multiset {@link #delegate()} returns. */
public abstract class DelegatingMultiset<E> extends ForwardingCollection<E> implements Multiset<E> {

    @Override
    public abstract Multiset<E> delegate();

    @Override
    public int count(@NullableDecl Object element) {
        return delegate().count(element);
    }

    @Override
    public int addCount(@NullableDecl E element, int occurrences) {
        return delegate().addCount(element, occurrences);
    }

    @Override
    public int removeCount(@NullableDecl Object element, int occurrences) {
        return delegate().removeCount(element, occurrences);
    }

    @Override
    public int setCount(E element, int count) {
        return delegate().setCount(element, count);
    }

    @Override
    public boolean compareAndSetCount(E element, int oldCount, int newCount) {
        return delegate().compareAndSetCount(element, oldCount, newCount);
    }

    @Override
    public Set<E> elementSet() {
        return delegate().elementSet();
    }

    @Override
    public Set<MultisetEntry<E>> entrySet() {
        return delegate().entrySet();
    }

    public Multiset<E> asMultiset() {
        // Returns the delegate itself rather than this wrapper, so calls made on the result bypass
        // any overrides in subclasses.
        return delegate();
    }

    public Object[] toArrayDefault() {
        return standardToArray();
    }

    public <T> T[] toArrayDefault(T[] array) {
        return standardToArrayTyped(array);
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        // Checks identity first, then defers to the delegate's equality, so a wrapper equals
        // whatever its delegate equals; hashCode stays consistent with this by using the
        // delegate's hash.
        return object == this || delegate().equals(object);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }
}
