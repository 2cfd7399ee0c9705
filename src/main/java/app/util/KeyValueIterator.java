/*
 * Walks one key's values in a LinkedMapBase as a list iterator, following that key's nodes through
 * nextInBucket and previousInBucket. The constructor looks up the key's KeyList for its count,
 * head and tail, then steps to the requested index. Both next and previous set current, which
 * remove and set need. Remove and add clear current again, so each of them needs a new move first.
 */
package app.util;

import java.util.ListIterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Walks, and changes, the values of one key of a {@link LinkedMapBase}, in order. */
public class KeyValueIterator implements ListIterator {
    public final LinkedMapBase map;
    @NullableDecl public final Object key;
    public int nextIndex;
    @NullableDecl public LinkedEntry2 next;
    @NullableDecl public LinkedEntry2 current;
    @NullableDecl public LinkedEntry2 previous;

    public KeyValueIterator(LinkedMapBase map, @NullableDecl Object key, int index) {
        this.map = map;
        this.key = key;
        KeyList keyList = (KeyList) map.keyToKeyList.get(key);
        int size = (keyList == null) ? 0 : keyList.count;
        Preconditions6.checkPositionIndex(index, size);
        // Starts from the nearer end. For count 5 and index 4 it begins at the tail with nextIndex
        // 5 and steps back once, instead of stepping forward four times from the head.
        if (index >= size / 2) {
            previous = (keyList == null) ? null : keyList.tail;
            nextIndex = size;
            while (index++ < size) {
                previous();
            }
        } else {
            next = (keyList == null) ? null : keyList.head;
            while (index-- > 0) {
                next();
            }
        }
        // Clearing current after positioning means remove and set fail until the caller moves.
        current = null;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        LinkedMapBase.checkNextNode(next);
        previous = current = next;
        next = next.nextInBucket;
        nextIndex++;
        return current.value;
    }

    @Override
    public boolean hasPrevious() {
        return previous != null;
    }

    @Override
    public Object previous() {
        LinkedMapBase.checkNextNode(previous);
        next = current = previous;
        previous = previous.previousInBucket;
        nextIndex--;
        return current.value;
    }

    @Override
    public int nextIndex() {
        return nextIndex;
    }

    @Override
    public int previousIndex() {
        return nextIndex - 1;
    }

    @Override
    public void remove() {
        Preconditions3.checkValid(current != null);
        // If current differs from next, the last move was next(), so the removed node sat before
        // the cursor and nextIndex drops by one. After previous(), current equals next, so next
        // has to advance past the removed node.
        if (current != next) {
            // after next()
            previous = current.previousInBucket;
            nextIndex--;
        } else {
            // after previous()
            next = current.nextInBucket;
        }
        map.removeNode(current);
        current = null;
    }

    @Override
    public void set(Object value) {
        Preconditions6.checkState(current != null);
        current.value = value;
    }

    @Override
    public void add(Object value) {
        // The node returned by addNode becomes previous. A following previous() therefore returns
        // the added value, while a following next() still returns the same node as before.
        previous = map.addNode(key, value, next);
        nextIndex++;
        current = null;
    }
}
