/*
 * Double-ended priority queue held as one min-max heap in the queue array: poll and peek use index
 * 0, while the greatest element is at index 0, 1 or 2. Two HeapLevel objects share the array, one
 * using the builder's ordering for even tree levels and one using its reverse for odd levels;
 * heapForIndex picks the owner of a slot. Inserts take the next free slot and bubble up; removals
 * move the last element into the hole and let it settle. Once maxSize is exceeded, offer drops the
 * greatest element at once.
 */
package app.util;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MinMaxPriorityQueue<E> extends AbstractQueue<E> {

    public final HeapLevel minHeap;

    public final HeapLevel maxHeap;

    /**
     * offer briefly holds maxSize + 1 elements before pollLast trims, which is why capacityLimit
     * allows one slot more than maxSize.
     */
    public final int maxSize;

    public Object[] queue;

    public int size;

    /**
     * Incremented by offer and removeAt, and readable through modCountOf.
     */
    public int modCount;

    /**
     * These masks have alternating bits: EVEN_BITS_MASK has bits 0, 2, 4 and so on set, and
     * ODD_BITS_MASK has bits 1, 3, 5 and so on; isMinLevel compares the two.
     */
    public static final int EVEN_BITS_MASK = 1431655765;

    public static final int ODD_BITS_MASK = -1431655766;

    public static final int DEFAULT_CAPACITY = 11;

    /**
     * The AccessMarker is ignored.
     */
    public MinMaxPriorityQueue(MinMaxBuilder builder, int initialCapacity, AccessMarker marker) {
        this(builder, initialCapacity);
    }

    /**
     * These static accessors expose a queue's backing array, modification count and size.
     */
    public static Object[] queueOf(MinMaxPriorityQueue owner) {
        return owner.queue;
    }

    public static int modCountOf(MinMaxPriorityQueue owner) {
        return owner.modCount;
    }

    public static int sizeOf(MinMaxPriorityQueue owner) {
        return owner.size;
    }

    /**
     * Every factory starts from a MinMaxBuilder with natural ordering, except orderedBy, which
     * uses the given comparator.
     */
    public static <E extends Comparable<E>> MinMaxPriorityQueue<E> create() {
        return new MinMaxBuilder<>(Ordering.natural(), null).build();
    }

    public static <E extends Comparable<E>> MinMaxPriorityQueue<E> copyOf(Iterable<? extends E> iterable) {
        return new MinMaxBuilder<>(Ordering.natural(), null).buildFrom(iterable);
    }

    public static <B> MinMaxBuilder<B> orderedBy(Comparator<B> comparator) {
        return new MinMaxBuilder<>(comparator, null);
    }

    public static MinMaxBuilder<Comparable> withMaxSize(int maximumSize) {
        return new MinMaxBuilder<>(Ordering.natural(), null).maximumSize(maximumSize);
    }

    public static MinMaxBuilder<Comparable> withExpectedSize(int expectedSize) {
        return new MinMaxBuilder<>(Ordering.natural(), null).expectedSize(expectedSize);
    }

    public MinMaxPriorityQueue(MinMaxBuilder<? super E> builder, int i) {
        Ordering ordering = MinMaxBuilder.orderingOf(builder);
        this.minHeap = new HeapLevel(this, ordering);
        this.maxHeap = new HeapLevel(this, ordering.reverse());
        // The two heaps are linked to each other so an element can cross between levels.
        this.minHeap.otherHeap = maxHeap;
        this.maxHeap.otherHeap = minHeap;
        this.maxSize = MinMaxBuilder.maximumSizeOf(builder);
        this.queue = new Object[i];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean add(E element) {
        offer(element);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        boolean modified = false;
        for (E element : collection) {
            offer(element);
            modified = true;
        }
        return modified;
    }

    @Override
    public boolean offer(E element) {
        Preconditions6.checkNotNull(element);
        modCount++;
        // The old size is kept as the new element's slot; ensureCapacity runs after the increment
        // because it grows only when size exceeds the array length.
        int size = this.size;
        this.size++;
        ensureCapacity();
        heapForIndex(size).bubbleUp(size, element);
        // Example with maxSize 3 holding 1, 2, 3: offer(5) has pollLast remove 5 and returns
        // false; offer(0) removes 3 and returns true.
        return this.size <= maxSize || pollLast() != element;
    }

    @Override
    public E poll() {
        return isEmpty() ? null : popAt(0);
    }

    public E elementAt(int i) {
        return (E) queue[i];
    }

    @Override
    public E peek() {
        return isEmpty() ? null : elementAt(0);
    }

    private int getMaxElementIndex() {
        switch (size) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                // With three or more elements the maximum is one of the root's two children;
                // compareElements uses the max heap's reversed ordering, so a result of 0 or less
                // picks index 1.
                return maxHeap.compareElements(1, 2) <= 0 ? 1 : 2;
        }
    }

    public E pollFirst() {
        return poll();
    }

    public E removeFirst() {
        return remove();
    }

    public E peekFirst() {
        return peek();
    }

    public E pollLast() {
        return isEmpty() ? null : popAt(getMaxElementIndex());
    }

    public E removeLast() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        return popAt(getMaxElementIndex());
    }

    public E peekLast() {
        return isEmpty() ? null : elementAt(getMaxElementIndex());
    }

    public MoveResult<E> removeAt(int i) {
        // i must lie in 0..size-1.
        Preconditions6.checkElementIndex(i, size);
        modCount++;
        size--;
        // Removing the last slot needs no reordering.
        if (size == i) {
            queue[size] = null;
            return null;
        }
        E actualLastElement = elementAt(size);
        // The heap owning the last slot places the last element; if it lands at i, nothing else
        // moves.
        int lastElementAt = heapForIndex(size).swapWithLastElement(actualLastElement);
        if (lastElementAt == i) {
            queue[size] = null;
            return null;
        }
        // The last slot is read again because the swap may have left a different element there.
        E toTrickle = elementAt(size);
        queue[size] = null;
        MoveResult<E> changes = fillHoleAt(i, toTrickle);
        // When the last element moved before i, the result pairs it with toTrickle, or with
        // changes.replaced when fillHoleAt reported a move.
        if (lastElementAt < i) {
            if (changes == null) {
                return new MoveResult<E>(actualLastElement, toTrickle);
            } else {
                return new MoveResult<E>(actualLastElement, changes.replaced);
            }
        }
        return changes;
    }

    private MoveResult<E> fillHoleAt(int i, E element) {
        HeapLevel heap = heapForIndex(i);
        // heap.fillHoleAt returns the slot left empty after filling i, and element bubbles up from
        // there within this heap's levels.
        int vacated = heap.fillHoleAt(i);
        int bubbledTo = heap.bubbleUpLevels(vacated, element);
        if (bubbledTo == vacated) {
            // When element did not move, the result of tryCrossOver is returned; otherwise a
            // MoveResult is built only when element ended before i.
            return heap.tryCrossOver(i, vacated, element);
        } else {
            return bubbledTo < i ? new MoveResult<E>(element, elementAt(i)) : null;
        }
    }

    private E popAt(int i) {
        // The element is read first because removeAt clears or overwrites slot i.
        E element = elementAt(i);
        removeAt(i);
        return element;
    }

    private HeapLevel heapForIndex(int i) {
        return isMinLevel(i) ? minHeap : maxHeap;
    }

    public static boolean isMinLevel(int i) {
        int number = i + 1;
        short firstKey = (short) (DecodeSeed.value() ^ 0x29e7);
        short secondKey = (short) (DecodeSeed.value() ^ 0x403e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[count] = mapper.fromValue(firstKey + count + mapper.toValue(codePoint) + secondKey);
            count++;
        }
        // i must be at least 0, because i + 1 has to be positive.
        Preconditions6.checkArgument(number > 0, new String(codes, 0, count));
        // The highest set bit of i + 1 gives the tree level: i = 0 gives 1 (bit 0, min level), i =
        // 1 gives 2 (bit 1, max level), and i = 3 gives 4 (bit 2, min level).
        return (EVEN_BITS_MASK & number) > (number & ODD_BITS_MASK);
    }

    public boolean isValidHeap() {
        // Each index from 1 up is checked against the heap owning its level.
        for (int k = 1; k < size; k++) {
            if (!HeapLevel.verifyIndex(heapForIndex(k), k)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Iterator<E> iterator() {
        return new QueueIterator(this, null);
    }

    @Override
    public void clear() {
        // Live slots are nulled so removed elements are no longer referenced, while the array
        // keeps its length.
        for (int i = 0; i < size; i++) {
            queue[i] = null;
        }
        size = 0;
    }

    @Override
    public Object[] toArray() {
        Object[] array = new Object[size];
        System.arraycopy(queue, 0, array, 0, size);
        return array;
    }

    public Comparator<? super E> comparator() {
        return minHeap.ordering;
    }

    public int capacity() {
        return queue.length;
    }

    public static int initialCapacity(int capacity, int maxSize, Iterable<?> initialContents) {
        // A capacity of -1 means none was given, so 11 is used; a larger initial collection raises
        // it.
        if (capacity == -1) {
            capacity = DEFAULT_CAPACITY;
        }
        if (initialContents instanceof Collection) {
            int initialSize = ((Collection<?>) initialContents).size();
            capacity = Math.max(capacity, initialSize);
        }
        return capacityLimit(capacity, maxSize);
    }

    private void ensureCapacity() {
        if (size > queue.length) {
            Object[] newQueue = new Object[growCapacity()];
            System.arraycopy(queue, 0, newQueue, 0, queue.length);
            queue = newQueue;
        }
    }

    private int growCapacity() {
        int oldCapacity = queue.length;
        int smallCapacityLimit = 64;
        int growthFactor = 2;
        // Below 64 slots the array grows to (old + 1) * 2, so 11 becomes 24; from 64 up it grows
        // to old / 2 * 3, so 64 becomes 96.
        int newCapacity = oldCapacity < smallCapacityLimit ? (oldCapacity + 1) * growthFactor : IntMath.checkedMultiply(oldCapacity / 2, 3);
        return capacityLimit(newCapacity, maxSize);
    }

    public static int capacityLimit(int capacity, int maxSize) {
        // The result is capped at maxSize + 1: capacity 11 with maxSize 5 gives min(10, 5) + 1 =
        // 6. Subtracting first keeps maxSize Integer.MAX_VALUE from overflowing.
        return Math.min(capacity - 1, maxSize) + 1;
    }

}
