/*
 * Iterates a CompactMap's hash table by entry index, and subclasses turn each index into the
 * element they yield through elementAt. The constructor records the first entry index and the
 * table's modCount. hasNext and remove compare that recorded count with the live one and throw
 * ConcurrentModificationException when they differ. next stores the index it returned so that
 * remove can drop that entry, subtract its entry size from map.size and record the new count,
 * which allows one remove per next.
 */
package app.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class CollectionIterator<T> implements Iterator<T> {
    public int expectedModCount;
    /**
     * A value of -1 means nothing may be removed, either because no element has been returned yet
     * or because the last one was already removed.
     */
    public int lastReturned;
    public final CompactMap map;
    /**
     * This index turns negative once the table has no further entries, and that is how hasNext
     * ends iteration.
     */
    public int nextIndex;

    public abstract T elementAt(int i);

    public CollectionIterator(CompactMap compactMap) {
        this.map = compactMap;
        this.nextIndex = compactMap.hashTableHandler.firstEntryIndex();
        this.lastReturned = -1;
        this.expectedModCount = compactMap.hashTableHandler.modCount;
    }

    private void checkForComodification() {
        if (this.map.hashTableHandler.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        checkForComodification();
        if (this.nextIndex >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public T next() {
        if (hasNext()) {
            T elementAt = elementAt(this.nextIndex);
            this.lastReturned = this.nextIndex;
            this.nextIndex = this.map.hashTableHandler.nextEntryIndex(this.nextIndex);
            return elementAt;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        checkForComodification();
        Preconditions3.checkValid(this.lastReturned != -1);
        this.map.size -= (long) this.map.hashTableHandler.entrySize(this.lastReturned);
        // The next index is recomputed through the handler from the removed index rather than kept
        // as it was.
        this.nextIndex = this.map.hashTableHandler.adjustIndexAfterRemove(this.nextIndex, this.lastReturned);
        this.lastReturned = -1;
        // Taking the live count here keeps this iterator's own removal from failing the check on
        // the following call.
        this.expectedModCount = this.map.hashTableHandler.modCount;
    }
}
