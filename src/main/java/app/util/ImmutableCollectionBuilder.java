/*
 * Every bulk add method funnels each element through the abstract add(E), so a subclass only needs
 * to implement add and build.
 */
package app.util;

import java.util.Iterator;

/** Collects elements, then builds an immutable collection of them. */
public abstract class ImmutableCollectionBuilder<E> {

    /** A capacity of at least {@code minCapacity}, grown by half again so that adds stay cheap. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        // A negative minCapacity means the caller's size sum has overflowed int.
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        // Grows by about 1.5x plus one, and if that is too small, jumps to the power of two above
        // minCapacity minus one. For example, old 10 and min 11 gives 16; old 4 and min 20 gives
        // 7, which is too small, so the result is highestOneBit(19) << 1 = 32.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // Overflow in either formula makes the value negative, and it is clamped to
        // Integer.MAX_VALUE.
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }

    public ImmutableCollectionBuilder() {
    }

    public abstract ImmutableCollectionBuilder<E> add(E element);

    public ImmutableCollectionBuilder<E> add(E... elements) {
        return addAll(elements);
    }

    public ImmutableCollectionBuilder<E> addAll(E... elements) {
        for (E element : elements) {
            add(element);
        }
        return this;
    }

    public ImmutableCollectionBuilder<E> addAll(Iterable<? extends E> elements) {
        return addAllIterable(elements);
    }

    public ImmutableCollectionBuilder<E> addAllIterable(Iterable<? extends E> elements) {
        for (E element : elements) {
            add(element);
        }
        return this;
    }

    public ImmutableCollectionBuilder<E> addAll(Iterator<? extends E> elements) {
        while (elements.hasNext()) {
            add(elements.next());
        }
        return this;
    }

    public abstract ImmutableCollection<E> build();
}
