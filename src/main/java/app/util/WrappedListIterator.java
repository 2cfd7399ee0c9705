/*
 * Every call reaches the wrapped list iterator through getDelegateListIterator, which first checks
 * that the key's list has not been replaced and throws ConcurrentModificationException if it has.
 */
package app.util;

import java.util.ListIterator;

/** A list iterator over the values of one key of a list multimap that keeps the multimap's size. */
public class WrappedListIterator extends WrappedIterator implements ListIterator {

    public WrappedListIterator(WrappedList owner, ListIterator delegateIterator) {
        super(owner, delegateIterator);
    }

    public ListIterator getDelegateListIterator() {
        validateIterator();
        return (ListIterator) this.delegateIterator;
    }

    @Override
    public boolean hasPrevious() {
        return getDelegateListIterator().hasPrevious();
    }

    @Override
    public Object previous() {
        return getDelegateListIterator().previous();
    }

    @Override
    public int nextIndex() {
        return getDelegateListIterator().nextIndex();
    }

    @Override
    public int previousIndex() {
        return getDelegateListIterator().previousIndex();
    }

    /**
     * Replacing the last returned value keeps the size, so the count is unchanged.
     */
    @Override
    public void set(Object value) {
        getDelegateListIterator().set(value);
    }

    @Override
    public void add(Object value) {
        // Emptiness is read before the insert; the count rises by one, and a list that was empty
        // registers its key with the owner again.
        boolean wasEmpty = this.owner.isEmpty();
        getDelegateListIterator().add(value);
        MultiMapOwner.incrementSize(this.owner.map);
        if (wasEmpty) {
            this.owner.addToOwnerIfAbsent();
        }
    }
}
