/*
 * Keeps entries in a circular doubly linked list whose sentinel head points to itself when the
 * list is empty. The list is threaded through the entries' own getNextInWriteQueue and
 * getPreviousInAccessQueue links, so offer, remove and clear relink the entries themselves. The
 * front is head's previous-access neighbour: peek and poll read it, and size and clear walk from
 * it back to head. An entry whose previous link is NullEntry.INSTANCE counts as outside the queue,
 * which is what contains and remove's result test.
 */
package app.util;

import java.util.AbstractQueue;
import java.util.Iterator;

public final class LinkedEntryQueue<K, V> extends AbstractQueue<QueueEntry<K, V>> {
    /**
     * The sentinel is never returned as an element; reaching it again during a walk marks the end
     * of the list.
     */
    public final QueueEntry<K, V> head = new SelfLinkedNode(this);

    @Override
    public boolean offer(QueueEntry<K, V> entry) {
        // This is the same neighbour-joining step that remove uses. Running it first means an
        // entry that is already linked leaves its old spot instead of appearing twice.
        SetWrapper2.link(entry.getNextInWriteQueue(), entry.getPreviousInAccessQueue());
        SetWrapper2.link(this.head.getNextInWriteQueue(), entry);
        SetWrapper2.link(entry, this.head);
        return true;
    }

    @Override
    public QueueEntry<K, V> peek() {
        QueueEntry<K, V> previousInAccessQueue = this.head.getPreviousInAccessQueue();
        QueueEntry headEntry = this.head;
        // Head linking back to itself is the empty state, so this returns null rather than the
        // sentinel.
        if (previousInAccessQueue == headEntry) {
            return null;
        }
        return previousInAccessQueue;
    }

    @Override
    public QueueEntry<K, V> poll() {
        QueueEntry<K, V> previousInAccessQueue = this.head.getPreviousInAccessQueue();
        QueueEntry headEntry = this.head;
        if (previousInAccessQueue == headEntry) {
            return null;
        }
        // Poll reuses remove so the neighbours are joined and the entry is unlinked in one place.
        remove(previousInAccessQueue);
        return previousInAccessQueue;
    }

    @Override
    public boolean remove(Object obj) {
        QueueEntry entry = (QueueEntry) obj;
        QueueEntry nextInWriteQueue = entry.getNextInWriteQueue();
        QueueEntry previousInAccessQueue = entry.getPreviousInAccessQueue();
        SetWrapper2.link(nextInWriteQueue, previousInAccessQueue);
        SetWrapper2.unlink(entry);
        // Returns false when the entry's previous link was already NullEntry.INSTANCE, meaning it
        // was not queued before this call.
        return previousInAccessQueue != NullEntry.INSTANCE;
    }

    @Override
    public boolean contains(Object obj) {
        return ((QueueEntry) obj).getPreviousInAccessQueue() != NullEntry.INSTANCE;
    }

    @Override
    public boolean isEmpty() {
        return this.head.getPreviousInAccessQueue() == this.head;
    }

    @Override
    public int size() {
        int i = 0;
        // Walks the whole chain, so the cost grows with the number of entries.
        for (QueueEntry<K, V> previousInAccessQueue = this.head.getPreviousInAccessQueue(); previousInAccessQueue != this.head; previousInAccessQueue = previousInAccessQueue.getPreviousInAccessQueue()) {
            i++;
        }
        return i;
    }

    @Override
    public void clear() {
        QueueEntry<K, V> previousInAccessQueue = this.head.getPreviousInAccessQueue();
        while (true) {
            QueueEntry headEntry = this.head;
            if (previousInAccessQueue == headEntry) {
                headEntry.setPreviousInAccessQueue(headEntry);
                QueueEntry headEntry2 = this.head;
                headEntry2.setNextInWriteQueue(headEntry2);
                return;
            }
            // The next entry is read before unlink runs on the current one, because unlinking may
            // change the links this walk depends on.
            QueueEntry<K, V> previousInAccessQueue2 = previousInAccessQueue.getPreviousInAccessQueue();
            SetWrapper2.unlink(previousInAccessQueue);
            previousInAccessQueue = previousInAccessQueue2;
        }
    }

    @Override
    public Iterator<QueueEntry<K, V>> iterator() {
        // Starts the iterator at the front entry, or at null when the queue is empty.
        return new ParentFilter(this, peek());
    }
}
