/*
 * Walks the elements of a MapView over a compact hash map. It starts at CompactHashing.firstIndex,
 * follows the map's next-index array, and reads each slot through the view. The map's modCount is
 * captured at construction and again after each remove. Any other change to the map makes hasNext,
 * next or remove throw ConcurrentModificationException. Iteration ends when the chain yields -2 or
 * when the count taken from the map's size reaches zero.
 */
package app.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class CompactHashIterator implements Iterator {
    public final MapView projection;
    /** The index to visit next, or -2 when iteration has ended. */
    public int nextIndex;
    /** The index we last visited, suitable for calls to remove(), or -1 if remove() is invalid. */
    public int lastReturned;
    /** The modCount value that reflects no concurrent modification. */
    public int expectedModCount;
    /**
     * Elements still to return. It starts at the map's size and drops by one per next(), so
     * iteration stops after size elements even if the chain continues.
     */
    public int remaining;

    public CompactHashIterator(MapView projection) {
        this.projection = projection;
        this.nextIndex = CompactHashing.firstIndex(projection.map);
        this.lastReturned = -1;
        this.expectedModCount = projection.map.modCount;
        this.remaining = projection.map.size;
    }

    private void checkForComodification() {
        if (projection.map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        checkForComodification();
        return nextIndex != -2 && remaining > 0;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = projection.elementAt(nextIndex);
        lastReturned = nextIndex;
        // Advances along the map's next array from the slot just returned.
        nextIndex = CompactHashing.getNext(projection.map)[nextIndex];
        remaining--;
        return result;
    }

    @Override
    public void remove() {
        checkForComodification();
        // remove() is allowed once per next(), because lastReturned is set back to -1 below.
        Preconditions3.checkValid(lastReturned != -1);
        projection.map.removeEntry(lastReturned);
        // If nextIndex now equals the map's size after the removal, iteration resumes from the
        // slot that was just removed.
        if (nextIndex == projection.map.size) {
            nextIndex = lastReturned;
        }
        lastReturned = -1;
        // Resyncs with the map after this iterator's own change, so its own removal does not trip
        // the comodification check.
        expectedModCount = projection.map.modCount;
    }
}
