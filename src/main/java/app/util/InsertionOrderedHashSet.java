/*
 * Hash set whose CacheEntry2 nodes are chained per bucket and are also threaded on a circular
 * linked list that uses this set as its sentinel; rehash and clear walk that list. Adding an entry
 * also links it next to the owner's head in the owner's access ordering, and removing it detaches
 * it through NodeLinks from both orderings. The table is first sized for the expected size at load
 * factor 1.0 and doubles whenever HashUtil reports that a resize is needed.
 */
package app.util;

import java.util.Arrays;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class InsertionOrderedHashSet
        extends AbstractSetBase
        implements LinkedNode {
    public final NodeLinks owner;
    public final Object sentinel;
    public int size = 0;
    /**
     * Incremented by each successful add, each successful remove and each clear; read from outside
     * through getModCount.
     */
    public int modCount = 0;

    public CacheEntry2[] table;

    /**
     * The link fields are swapped relative to the accessors: getNext reads predecessor and
     * getPrevious reads successor. Rehash and clear start at successor and step with getPrevious
     * until they come back to this.
     */
    public LinkedNode successor;

    public LinkedNode predecessor;

    public InsertionOrderedHashSet(NodeLinks owner, Object sentinel, int expectedSize) {
        this.owner = owner;
        this.sentinel = sentinel;
        // Both links pointing at the set itself mark an empty ring.
        this.successor = this;
        this.predecessor = this;
        table = new CacheEntry2[HashUtil.tableSize(expectedSize, 1.0)];
    }

    /**
     * Masking with length minus one selects a valid bucket only while the table length is a power
     * of two, and rehash keeps that by doubling.
     */
    private int mask() {
        return table.length - 1;
    }

    @Override
    public LinkedNode getNext() {
        return predecessor;
    }

    @Override
    public LinkedNode getPrevious() {
        return successor;
    }

    @Override
    public void setNext(LinkedNode next) {
        this.predecessor = next;
    }

    @Override
    public void setPrevious(LinkedNode previous) {
        this.successor = previous;
    }

    @Override
    public Iterator iterator() {
        return new MapEntryIterator4(this);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        int hash = HashUtil.hash(o);
        int i = mask() & hash;
        CacheEntry2 bucket = table[i];
        for (CacheEntry2 entry = bucket; entry != null; entry = entry.next) {
            if (entry.matchesKey(o, hash)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean add(@NullableDecl Object o) {
        int hash = HashUtil.hash(o);
        int i = mask() & hash;
        CacheEntry2 bucket = table[i];

        // Iterate the bucket to see if the value is already present.
        for (CacheEntry2 entry = bucket; entry != null; entry = entry.next) {
            if (entry.matchesKey(o, hash)) {
                return false;
            }
        }

        // Not already present, add it
        CacheEntry2 entry = new CacheEntry2<>(sentinel, o, hash, bucket);
        // The new entry is linked after predecessor and before this sentinel in the set's own
        // list.
        NodeLinks.link(predecessor, entry);
        NodeLinks.link(entry, this);
        // The entry is also linked between the node before the owner's head and the head itself,
        // in the owner's access ordering.
        NodeLinks.linkAccessOrder(NodeLinks.headOf(owner).getPreviousInOrder(), entry);
        NodeLinks.linkAccessOrder(entry, NodeLinks.headOf(owner));
        // The new entry becomes the head of its bucket, since its constructor made the old head
        // its next entry.
        table[i] = entry;
        size++;
        modCount++;
        // Called after the size increment, so the load check sees the new count.
        rehash();
        return true;
    }

    private void rehash() {
        if (HashUtil.shouldResize(size, table.length, 1.0)) {
            // The table doubles, for example from 16 to 32 buckets, and each entry is rechained
            // under the new mask by walking the linked list, so the old buckets are never read
            // again.
            int newTableSize = table.length * 2;
            CacheEntry2[] newTable = new CacheEntry2[newTableSize];
            table = newTable;
            int newMask = newTableSize - 1;
            for (LinkedNode node = successor; node != this; node = node.getPrevious()) {
                CacheEntry2 entry = (CacheEntry2) node;
                int i = entry.hash & newMask;
                // Overwriting next drops the entry's old chain link; entries are pushed onto the
                // new bucket heads one at a time.
                entry.next = newTable[i];
                newTable[i] = entry;
            }
        }
    }

    @Override
    public boolean remove(@NullableDecl Object o) {
        int hash = HashUtil.hash(o);
        int i = mask() & hash;
        CacheEntry2 prev = null;
        CacheEntry2 entry = table[i];
        while (entry != null) {
            if (entry.matchesKey(o, hash)) {
                // A match at the head of the bucket has no predecessor in the chain, so the array
                // slot itself is moved on.
                if (prev == null) {
                    // first element of the bucket, just update the array
                    table[i] = entry.next;
                } else {
                    prev.next = entry.next;
                }
                NodeLinks.unlinkAccessOrder(entry);
                NodeLinks.unlinkWriteOrder(entry);
                size--;
                modCount++;
                return true;
            }
            prev = entry;
            entry = entry.next;
        }
        return false;
    }

    @Override
    public void clear() {
        Arrays.fill(table, null);
        size = 0;
        // Only the write-order links are cleared per entry here; the set's own ring is then reset
        // in one step.
        for (LinkedNode node = successor; node != this; node = node.getPrevious()) {
            CacheEntry2 entry = (CacheEntry2) node;
            NodeLinks.unlinkWriteOrder(entry);
        }
        NodeLinks.link(this, this);
        modCount++;
    }

    public static int getModCount(InsertionOrderedHashSet set) {
        return set.modCount;
    }

    /**
     * Returns the first node of the set's ring, which is the set itself when the set is empty.
     */
    public static LinkedNode getHead(InsertionOrderedHashSet set) {
        return set.successor;
    }
}
