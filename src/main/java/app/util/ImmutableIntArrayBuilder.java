/*
 * Accumulates ints in a growable array, where count is the number of filled slots, and freezes the
 * first count values into an ImmutableIntArray. Each add first makes room, then writes at count
 * and advances it.
 */
package app.util;

import java.util.Arrays;
import java.util.Collection;

/** Collects int values, growing its array as needed, and builds an {@link ImmutableIntArray}. */
public final class ImmutableIntArrayBuilder {
    public int[] elements;
    public int count = 0;

    public ImmutableIntArrayBuilder(int initialCapacity) {
        this.elements = new int[initialCapacity];
    }

    public ImmutableIntArrayBuilder add(int value) {
        ensureRoomFor(1);
        elements[count] = value;
        count++;
        return this;
    }

    public ImmutableIntArrayBuilder addAll(Iterable<Integer> values) {
        if (values instanceof Collection) {
            Collection<Integer> collection = (Collection<Integer>) values;
            // A Collection's size is known, so room for all of it is reserved once, before the
            // loop, instead of growing step by step.
            ensureRoomFor(collection.size());
        }
        for (Integer value : values) {
            add(value);
        }
        return this;
    }

    public ImmutableIntArray build() {
        // With no values the shared EMPTY is returned; otherwise the array is handed over with the
        // range 0 to count.
        return count == 0 ? ImmutableIntArray.EMPTY : new ImmutableIntArray(elements, 0, count, null);
    }

    private void ensureRoomFor(int more) {
        int needed = count + more;
        if (needed > elements.length) {
            // Grows by half plus one: a length of 4 becomes 4 + 2 + 1 = 7, and a length of 0
            // becomes 1; if that still falls short of needed, needed is used.
            int capacity = elements.length + (elements.length >> 1) + 1;
            elements = Arrays.copyOf(elements, Math.max(capacity, needed));
        }
    }
}
