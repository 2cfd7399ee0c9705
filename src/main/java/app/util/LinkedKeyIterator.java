/*
 * Iterates the keys of a LinkedMapBase by following each node's previous link from the map's head,
 * returning each distinct key once. It records the map's modification count and throws
 * ConcurrentModificationException on any later mismatch. Removals made through remove refresh that
 * record, so they do not trigger the exception.
 */
package app.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A key iterator for the {@link LinkedMapBase} base class.
 */
public class LinkedKeyIterator implements Iterator {

    public final LinkedMapBase map;
    public final Set seenKeys;
    public LinkedEntry2 nextNode;
    @NullableDecl
    public LinkedEntry2 lastReturned;
    public int expectedModCount;

    public LinkedKeyIterator(LinkedMapBase map) {
        this.map = map;
        // Records every key returned so far, sized from the map's key count, so that nodes
        // repeating an earlier key are skipped.
        this.seenKeys = Sets.newHashSetWithExpectedSize(map.keySet().size());
        this.nextNode = LinkedMapBase.headOf(map);
        this.expectedModCount = LinkedMapBase.modCountOf(map);
    }

    private void checkForComodification() {
        if (LinkedMapBase.modCountOf(map) != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        checkForComodification();
        return nextNode != null;
    }

    @Override
    public Object next() {
        checkForComodification();
        LinkedMapBase.checkNextNode(nextNode);
        lastReturned = nextNode;
        seenKeys.add(lastReturned.key);
        // Moves back past nodes whose key was already returned; Set.add returns false for those
        // keys, so the loop stops at the first new key or at the end.
        do {
            nextNode = nextNode.previous;
        } while ((nextNode != null) && !seenKeys.add(nextNode.key));
        return lastReturned.key;
    }

    @Override
    public void remove() {
        checkForComodification();
        // remove needs a preceding next. Because lastReturned is reset to null, a second remove
        // without another next fails this check.
        Preconditions3.checkValid(lastReturned != null);
        LinkedMapBase.removeKey(map, lastReturned.key);
        lastReturned = null;
        // Takes the new modification count, so this iterator's own removal does not cause a later
        // ConcurrentModificationException.
        expectedModCount = LinkedMapBase.modCountOf(map);
    }

}
