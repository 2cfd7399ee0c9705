/*
 * Walks a LinkedNodeList by following prev links, starting at the node before the header and
 * stopping when the walk returns to the header, which serves as a sentinel. A modCount snapshot
 * taken at construction makes nextNode fail fast if the list changes behind the iterator. remove
 * deletes the last returned node and then resyncs that snapshot. Subclasses build next() on top of
 * nextNode.
 */
package app.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedNodeIterator<T> implements Iterator<T> {
    public final LinkedNodeList owner;
    public TreeNode next;
    public TreeNode lastReturned;
    public int expectedModCount;

    public LinkedNodeIterator(LinkedNodeList list) {
        this.owner = list;
        this.next = list.header.prev;
        this.lastReturned = null;
        this.expectedModCount = list.modCount;
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.owner.header;
    }

    public final TreeNode nextNode() {
        TreeNode e = this.next;
        if (e == this.owner.header) {
            throw new NoSuchElementException();
        } else if (this.owner.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            this.next = e.prev;
            this.lastReturned = e;
            return e;
        }
    }

    @Override
    public final void remove() {
        if (this.lastReturned == null) {
            throw new IllegalStateException();
        }
        this.owner.removeNode(this.lastReturned, true);
        // Clearing it makes a second remove without an intervening nextNode throw
        // IllegalStateException.
        this.lastReturned = null;
        // Resyncing here keeps the iterator's own removal from being reported as a concurrent
        // modification.
        this.expectedModCount = this.owner.modCount;
    }
}
