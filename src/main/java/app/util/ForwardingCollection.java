/*
 * Abstract Collection that passes every Collection method to the collection returned by
 * delegate(). The standard-prefixed and alias helpers instead build operations from this object's
 * own iterator(), size() and toArray, so a subclass that overrides some methods can express the
 * rest through them. The class holds no fields of its own; state lives in whatever delegate()
 * returns.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ForwardingCollection<E> extends ForwardingObject implements Collection<E> {

    /**
     * Called anew on every forwarded operation, and nothing here caches its result.
     */
    @Override
    public abstract Collection<E> delegate();

    @Override
    public Iterator<E> iterator() {
        return delegate().iterator();
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return delegate().removeAll(collection);
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public boolean contains(Object object) {
        return delegate().contains(object);
    }

    @Override
    public boolean add(E element) {
        return delegate().add(element);
    }

    @Override
    public boolean remove(Object object) {
        return delegate().remove(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate().containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return delegate().addAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return delegate().retainAll(collection);
    }

    @Override
    public void clear() {
        delegate().clear();
    }

    @Override
    public Object[] toArray() {
        return delegate().toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return delegate().toArray(array);
    }

    
    public boolean standardContains(@NullableDecl Object object) {
        // Walks this object's iterator rather than calling the delegate's contains, so an
        // overridden iterator() decides the answer.
        return IteratorSupport.contains(iterator(), object);
    }

    
    public boolean standardRemoveAll(Collection<?> collection) {
        return IteratorSupport.removeAll(iterator(), collection);
    }

    
    public boolean standardAddAll(Collection<? extends E> collection) {
        // Passes this object, not delegate(), as the collection to add to.
        return IteratorSupport.addAll(this, collection.iterator());
    }

    public boolean standardRemove(@NullableDecl Object object) {
        // Removes only the first element equal to the argument, through the iterator's remove, and
        // reports whether one was found.
        for (Iterator<E> iterator = iterator(); iterator.hasNext(); ) {
            E element = iterator.next();
            if (EqualityUtil.equal(element, object)) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    
    public boolean iteratorRemoveAll(Collection<?> collection) {
        // Makes the same call as standardRemoveAll.
        return IteratorSupport.removeAll(iterator(), collection);
    }

    
    public boolean iteratorRetainAll(Collection<?> collection) {
        return IteratorSupport.retainAll(iterator(), collection);
    }

    
    public void standardClear() {
        IteratorSupport.clear(iterator());
    }

    
    public boolean standardIsEmpty() {
        // Reports empty when the iterator yields no first element; size() is not consulted.
        return !iterator().hasNext();
    }

    
    public String standardToString() {
        return CollectionChecks.toString(this);
    }

    public Object[] standardToArray() {
        // Sizes the array from size() and fills it through toArray(T[]), which forwards to the
        // delegate unless a subclass overrides it.
        return toArray(new Object[size()]);
    }

    public <T2> T2[] standardToArrayTyped(T2[] array) {
        return ArrayUtil.toArray(this, array);
    }

    /**
     * These aliases only call standardToArray, standardToArrayTyped or standardToString.
     */
    public Object[] toObjectArray() {
        return standardToArray();
    }

    public <T2> T2[] fillArray(T2[] array) {
        return standardToArrayTyped(array);
    }

    public Object[] collectionToArray() {
        return standardToArray();
    }

    public <T2> T2[] collectionToArray(T2[] array) {
        return standardToArrayTyped(array);
    }

    public String collectionToString() {
        return standardToString();
    }
}
