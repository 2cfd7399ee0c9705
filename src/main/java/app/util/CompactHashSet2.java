/*
 * Keeps a compact hash set's elements in insertion order with a doubly linked list stored in two
 * int arrays indexed by entry slot. setEntry appends each new slot after lastEntry, and
 * removeEntryAt unlinks a slot and moves the links of srcIndex into it. firstEntryIndex and
 * nextEntryIndex report that order. The arrays are sized with the table, grown by resizeEntries
 * and dropped when the set converts to another Set backend.
 */
package app.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class CompactHashSet2<E> extends WCr<E> {
    /**
     * Marks the absence of a neighbour; link() turns an UNSET end into an update of firstEntry or
     * lastEntry instead of an array write.
     */
    public static final int UNSET = -2;
    public transient int firstEntry;
    public transient int lastEntry;
    /**
     * Each cell holds the neighbour's index plus one, so a zero cell left by allocation,
     * Arrays.fill or copyOf growth reads back as -1, and UNSET (-2) is stored as -1.
     */
    public transient @NullableDecl int[] predecessors;
    public transient @NullableDecl int[] successors;

    public CompactHashSet2() {}

    public static <E> CompactHashSet2<E> create2() {
        return new CompactHashSet2<>();
    }

    public static <E> CompactHashSet2<E> copyOf2(Collection<? extends E> values) {
        CompactHashSet2<E> set = newLinkedHashSet(values.size());
        set.addAll(values);
        return set;
    }

    @SafeVarargs
    public static <E> CompactHashSet2<E> of(E... elements) {
        CompactHashSet2<E> set = newLinkedHashSet(elements.length);
        Collections.addAll(set, elements);
        return set;
    }

    public static <E> CompactHashSet2<E> newLinkedHashSet(int expectedSize) {
        return new CompactHashSet2<>(expectedSize);
    }

    public CompactHashSet2(int capacity) {
        super(capacity);
    }

    @Override
    public void init(int expectedSize) {
        super.init(expectedSize);
        this.firstEntry = UNSET;
        this.lastEntry = UNSET;
    }

    @Override
    public int allocateTable() {
        int size = super.allocateTable();
        this.predecessors = new int[size];
        this.successors = new int[size];
        return size;
    }

    @Override
    public Set<E> convertToSetBackend() {
        Set<E> backend = super.convertToSetBackend();
        this.predecessors = null;
        this.successors = null;
        return backend;
    }

    private int getPredecessor(int entry) {
        return predecessors[entry] - 1;
    }

    @Override
    public int nextEntryIndex(int index) {
        return successors[index] - 1;
    }

    private void setSuccessor(int entry, int succ) {
        successors[entry] = succ + 1;
    }

    private void setPredecessor(int entry, int pred) {
        predecessors[entry] = pred + 1;
    }

    /**
     * Example: link(3, 5) stores successors[3] = 6 and predecessors[5] = 4, while link(UNSET, 5)
     * sets firstEntry to 5 instead.
     */
    private void link(int prev, int next) {
        if (prev == UNSET) {
            this.firstEntry = next;
        } else {
            setSuccessor(prev, next);
        }
        if (next == UNSET) {
            this.lastEntry = prev;
        } else {
            setPredecessor(next, prev);
        }
    }

    @Override
    public void setEntry(
            int entryIndex,
            @NullableDecl E object,
            int hash,
            int mask) {
        super.setEntry(entryIndex, object, hash, mask);
        // Appending takes two links: first the old tail to the new slot, then the new slot to
        // UNSET, which makes it lastEntry. On an empty set lastEntry is UNSET, so the first link
        // sets firstEntry.
        link(this.lastEntry, entryIndex);
        link(entryIndex, UNSET);
    }

    @Override
    public void removeEntryAt(
            int dstIndex,
            int hash) {
        int srcIndex = size() - 1;
        super.removeEntryAt(dstIndex, hash);
        // The removed slot is unlinked through its own neighbours first. Only then are srcIndex's
        // neighbours reattached to dstIndex, and srcIndex's cells are zeroed so the vacated slot
        // holds no links.
        link(getPredecessor(dstIndex), nextEntryIndex(dstIndex));
        if (dstIndex < srcIndex) {
            link(getPredecessor(srcIndex), dstIndex);
            link(dstIndex, nextEntryIndex(srcIndex));
        }
        this.predecessors[srcIndex] = 0;
        this.successors[srcIndex] = 0;
    }

    @Override
    public void resizeEntries(int newCapacity) {
        super.resizeEntries(newCapacity);
        this.predecessors = Arrays.copyOf(this.predecessors, newCapacity);
        this.successors = Arrays.copyOf(this.successors, newCapacity);
    }

    @Override
    public int firstEntryIndex() {
        return this.firstEntry;
    }

    @Override
    public int previousIndex(int indexBeforeRemove, int entryIndex) {
        return indexBeforeRemove >= size() ? entryIndex : indexBeforeRemove;
    }

    @Override
    public Object[] toArray() {
        return ArrayUtil.toArray(this);
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return ArrayUtil.toArray(this, a);
    }

    @Override
    public void clear() {
        if (isTableAbsent()) {
            return;
        }
        this.firstEntry = UNSET;
        this.lastEntry = UNSET;
        int[] links = this.predecessors;
        if (links != null) {
            // The link cells are zeroed before super.clear() runs, over the first size() slots as
            // counted at that moment.
            Arrays.fill(links, 0, size(), 0);
            Arrays.fill(successors, 0, size(), 0);
        }
        super.clear();
    }
}
