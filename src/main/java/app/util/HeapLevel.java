package app.util;

/**
 * One of the two interleaved heaps of a {@link MinMaxPriorityQueue}: the min heap on even levels, the max heap
 * (the reversed order) on odd levels. Each element is no greater than its grandchildren in its heap's order.
 */
public final class HeapLevel<E> {
    public final MinMaxPriorityQueue<E> queue;
    public final Ordering<E> ordering;
    public HeapLevel<E> otherHeap;

    public HeapLevel(MinMaxPriorityQueue<E> queue, Ordering<E> ordering) {
        this.queue = queue;
        this.ordering = ordering;
    }

    public static boolean verifyIndex(HeapLevel<?> heap, int index) {
        return heap.verifyIndex(index);
    }

    private E elementAt(int index) {
        return queue.elementAt(index);
    }

    private void set(int index, E element) {
        MinMaxPriorityQueue.queueOf(queue)[index] = element;
    }

    private int size() {
        return MinMaxPriorityQueue.sizeOf(queue);
    }

    public int compareElements(int a, int b) {
        return ordering.compare(elementAt(a), elementAt(b));
    }

    /** Places a new element at the end of the queue and moves it up to where it belongs. */
    public void bubbleUp(int index, E element) {
        int crossOver = crossOverUp(index, element);
        HeapLevel<E> heap = crossOver == index ? this : otherHeap;
        heap.bubbleUpLevels(crossOver, element);
    }

    /** Moves the element up through its grandparents while it orders before them; returns where it stops. */
    public int bubbleUpLevels(int index, E element) {
        while (index > 2) {
            int grandparent = parentOf(parentOf(index));
            E above = elementAt(grandparent);
            if (ordering.compare(above, element) <= 0) {
                break;
            }
            set(index, above);
            index = grandparent;
        }
        set(index, element);
        return index;
    }

    /**
     * After the element removed at {@code removeIndex} was filled from {@code vacated}, tries the trickled element
     * in the other heap; says what moved past the removed position, if anything did.
     */
    public MoveResult<E> tryCrossOver(int removeIndex, int vacated, E element) {
        int crossOver = crossOver(vacated, element);
        if (crossOver == vacated) {
            return null;
        }
        E parent = crossOver < removeIndex ? elementAt(removeIndex) : elementAt(parentOf(removeIndex));
        if (otherHeap.bubbleUpLevels(crossOver, element) < removeIndex) {
            return new MoveResult<E>(element, parent);
        }
        return null;
    }

    /** Fills the hole at {@code index} with its least grandchild, repeatedly; returns the index left empty. */
    public int fillHoleAt(int index) {
        int grandchild;
        while ((grandchild = findMinGrandchild(index)) > 0) {
            set(index, elementAt(grandchild));
            index = grandchild;
        }
        return index;
    }

    /**
     * Before the last element is removed to fill a hole: swaps it with a childless uncle that orders after it,
     * so the heaps stay valid. Returns where the element now is (the size when it was not moved).
     */
    public int swapWithLastElement(E lastElement) {
        int size = size();
        int parent = parentOf(size);
        if (parent != 0) {
            int uncle = parentOf(parent) * 2 + 2;
            if (uncle != parent && uncle * 2 + 1 >= size) {
                E uncleElement = elementAt(uncle);
                if (ordering.compare(uncleElement, lastElement) < 0) {
                    set(uncle, lastElement);
                    set(size, uncleElement);
                    return uncle;
                }
            }
        }
        return size;
    }

    private int crossOver(int index, E element) {
        int child = findMin(index * 2 + 1, 2);
        if (child > 0 && ordering.compare(elementAt(child), element) < 0) {
            set(index, elementAt(child));
            set(child, element);
            return child;
        }
        return crossOverUp(index, element);
    }

    private int crossOverUp(int index, E element) {
        if (index == 0) {
            set(0, element);
            return 0;
        }
        int parent = parentOf(index);
        E parentElement = elementAt(parent);
        if (parent != 0) {
            int uncle = parentOf(parent) * 2 + 2;
            if (uncle != parent && uncle * 2 + 1 >= size()) {
                E uncleElement = elementAt(uncle);
                if (ordering.compare(uncleElement, parentElement) < 0) {
                    parent = uncle;
                    parentElement = uncleElement;
                }
            }
        }
        if (ordering.compare(parentElement, element) < 0) {
            set(index, parentElement);
            set(parent, element);
            return parent;
        }
        set(index, element);
        return index;
    }

    private int findMinGrandchild(int index) {
        int child = index * 2 + 1;
        return child < 0 ? -1 : findMin(child * 2 + 1, 4);
    }

    /** The index of the least of {@code length} elements from {@code index}, or -1 past the end. */
    private int findMin(int index, int length) {
        int size = size();
        if (index >= size) {
            return -1;
        }
        int limit = Math.min(index, size - length) + length;
        int min = index;
        for (int i = index + 1; i < limit; i++) {
            if (compareElements(i, min) < 0) {
                min = i;
            }
        }
        return min;
    }

    private boolean verifyIndex(int i) {
        int size = size();
        int left = i * 2 + 1;
        int right = i * 2 + 2;
        if (left < size && compareElements(i, left) > 0) {
            return false;
        }
        if (right < size && compareElements(i, right) > 0) {
            return false;
        }
        if (i > 0 && compareElements(i, parentOf(i)) > 0) {
            return false;
        }
        return i <= 2 || compareElements(parentOf(parentOf(i)), i) <= 0;
    }

    private static int parentOf(int index) {
        return (index - 1) / 2;
    }
}
