/*
 * Keeps a compact backed map's entries in a doubly linked order threaded through entry indices, so
 * iteration starts at tail and follows successors to head. Each entry's predecessor and successor
 * are packed into one long in links, each stored plus one so that UNSET fits the 32-bit halves.
 * New entries are appended at head, and with accessOrder, recordAccess moves an entry to head.
 * moveEntry unlinks the entry at dst and, when the last used slot moved into dst, rewires that
 * entry's neighbours to dst.
 */
package app.util;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class InsertionOrderedMap<K, V> extends CompactBackedMap<K, V> {

    /**
     * Means no neighbour; plus one it is -1, whose low 32 bits are all ones, and (int) 0xFFFFFFFF
     * - 1 gives -2 back.
     */
    public static final int UNSET = -2;

    /** Index of the last entry in iteration order. */
    public transient int head;

    /** Index of the first entry in iteration order. */
    public transient int tail;

    /**
     * Per entry, the predecessor index plus one in the high 32 bits and the successor index plus
     * one in the low 32 bits.
     */
    @NullableDecl public transient long[] links;

    /**
     * When true, recordAccess moves an entry to head and the table form is a LinkedHashMap in
     * access order.
     */
    public final boolean accessOrder;

    /** Creates a new empty map with the default expected size. */
    public static <K, V> InsertionOrderedMap<K, V> create() {
        return new InsertionOrderedMap<>();
    }

    /**
     * Creates a new empty map with an expected size of {@code capacity}.
     */
    public static <K, V> InsertionOrderedMap<K, V> createWithCapacity(int capacity) {
        return new InsertionOrderedMap<>(capacity);
    }

    public InsertionOrderedMap() {
        this(3);
    }

    public InsertionOrderedMap(int expectedSize) {
        this(expectedSize, false);
    }

    public InsertionOrderedMap(int expectedSize, boolean accessOrder) {
        super(expectedSize);
        this.accessOrder = accessOrder;
    }

    @Override
    public void allocateEntries(int size) {
        super.allocateEntries(size);
        this.tail = UNSET;
        this.head = UNSET;
    }

    @Override
    public int allocateLinks() {
        int size = super.allocateLinks();
        // One link word per entry slot, sized to what the superclass allocated.
        this.links = new long[size];
        return size;
    }

    @Override
    public Map<K, V> createTable(int size) {
        // Load factor 1.0 with accessOrder, so the table form iterates in the same mode as the
        // linked indices.
        return new LinkedHashMap<>(size, 1.0f, accessOrder);
    }

    @Override
    public Map<K, V> releaseTable() {
        Map<K, V> table = super.releaseTable();
        this.links = null;
        return table;
    }

    private int getPredecessor(int entry) {

        // Example: the word 0x00000005_FFFFFFFF gives predecessor 5 - 1 = 4 here, and successor
        // (int) -1 - 1 = -2, which is UNSET.
        return ((int) (links[entry] >>> 32)) - 1;
    }

    @Override
    public int getSuccessor(int entry) {
        return ((int) links[entry]) - 1;
    }

    private void setSuccessor(int entry, int succ) {

        // Keeps the predecessor half, and masks succ + 1 to 32 bits so that a negative value like
        // UNSET does not spill into the high half.
        links[entry] = (links[entry] & 0xFFFFFFFF00000000L) | ((succ + 1) & 0xFFFFFFFFL);

    }

    private void setPredecessor(int entry, int pred) {

        links[entry] = (links[entry] & 0xFFFFFFFFL) | ((long) (pred + 1) << 32);

    }

    /**
     * An UNSET side updates tail or head instead of a link word, so link(UNSET, UNSET) empties the
     * list.
     */
    private void link(int pred, int succ) {
        if (pred == UNSET) {
            tail = succ;
        } else {
            setSuccessor(pred, succ);
        }

        if (succ == UNSET) {
            head = pred;
        } else {
            setPredecessor(succ, pred);
        }
    }

    @Override
    public void insertEntry(
            int entryIndex,
            @NullableDecl K key,
            @NullableDecl V value,
            int hash,
            int mask) {
        super.insertEntry(entryIndex, key, value, hash, mask);
        // On an empty map head is UNSET, so the first link call sets tail to the new entry.
        link(head, entryIndex);
        link(entryIndex, UNSET);
    }

    @Override
    public void recordAccess(int index) {
        if (accessOrder) {
            // Joins the neighbours to unlink the entry, then appends it at head; the modCount bump
            // records the reordering.
            link(getPredecessor(index), getSuccessor(index));
            link(head, index);
            link(index, UNSET);
            incrementModCount();
        }
    }

    @Override
    public void moveEntry(int dst, int src) {
        // Captured before the superclass call, so it names the slot that held the last entry.
        int lastUsed = size() - 1;
        super.moveEntry(dst, src);

        // Uses dst's old link word before lastUsed's links are read, because unlinking may rewrite
        // lastUsed's word when the two are neighbours.
        link(getPredecessor(dst), getSuccessor(dst));
        if (dst < lastUsed) {
            link(getPredecessor(lastUsed), dst);
            link(dst, getSuccessor(lastUsed));
        }
        // Zeroes the vacated slot's word.
        links[lastUsed] = 0;
    }

    @Override
    public void resizeLinks(int newSize) {
        super.resizeLinks(newSize);
        links = Arrays.copyOf(links, newSize);
    }

    @Override
    public int firstEntryIndex() {
        return tail;
    }

    @Override
    public int getIndexOrDefault(int entryIndex, int defaultValue) {
        // Example: with size 4, index 4 yields defaultValue.
        return (entryIndex >= size()) ? defaultValue : entryIndex;
    }

    @Override
    public void clear() {
        // Nothing is allocated yet, so there is nothing to reset.
        if (needsAllocArrays()) {
            return;
        }
        this.tail = UNSET;
        this.head = UNSET;
        if (links != null) {
            // Zeroes only the used words, reading size() before super.clear runs.
            Arrays.fill(links, 0, size(), 0);
        }
        super.clear();
    }


}
