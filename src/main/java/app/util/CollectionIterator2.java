package app.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class CollectionIterator2 implements Iterator {
    // the collection this iterates on
    public final WCr collection;

    // index of the element the next call to next() returns, negative when exhausted
    public int nextIndex;

    // to keep track of what element was returned last (for removal)
    public int lastIndex;

    public int expectedModCount;

    public CollectionIterator2(WCr collection) {
        this.collection = collection;
        expectedModCount = WCr.getModCount(collection);
        nextIndex = collection.firstEntryIndex();
        lastIndex = -1;
    }

    // whether or not we can call next()
    @Override
    public boolean hasNext() {
        return nextIndex >= 0;
    }

    @Override
    public Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastIndex = nextIndex;
        Object elementToReturn = collection.elements[nextIndex];
        nextIndex = collection.nextEntryIndex(nextIndex);
        return elementToReturn;
    }

    @Override
    public void remove() {
        checkForComodification();
        // make sure there was a last element to be deleted
        Preconditions3.checkValid(lastIndex >= 0);
        incrementModCount();
        collection.remove(collection.elements[lastIndex]);
        nextIndex = collection.previousIndex(nextIndex, lastIndex);
        lastIndex = -1;
    }

    // the set's modification count advances in steps of 32
    public void incrementModCount() {
        expectedModCount += 32;
    }

    private void checkForComodification() {
        if (WCr.getModCount(collection) != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
