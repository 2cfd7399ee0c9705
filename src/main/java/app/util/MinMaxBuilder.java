/*
 * Collects a comparator and optional expected and maximum sizes. It then builds a
 * MinMaxPriorityQueue from them and offers the queue each initial element in iteration order. The
 * size setters validate their argument and return this same builder under a narrower element type,
 * so calls chain.
 */
package app.util;

import java.util.Collections;
import java.util.Comparator;

/** Builds a {@link MinMaxPriorityQueue} with a given order, expected size and maximum size. */
public final class MinMaxBuilder<B> {
    /**
     * Marks an expected size that was never set; expectedSize rejects negative values, so a caller
     * cannot pass -1.
     */
    public static final int UNSET_EXPECTED_SIZE = -1;
    public final Comparator<B> comparator;
    public int expectedSize = UNSET_EXPECTED_SIZE;
    public int maximumSize = Integer.MAX_VALUE;

    public MinMaxBuilder(Comparator<B> comparator, Object marker) {
        this.comparator = Preconditions6.checkNotNull(comparator);
    }

    public static Ordering orderingOf(MinMaxBuilder<?> builder) {
        return Ordering.from(builder.comparator);
    }

    public static int maximumSizeOf(MinMaxBuilder<?> builder) {
        return builder.maximumSize;
    }

    public <T extends B> MinMaxBuilder<T> expectedSize(int expectedSize) {
        // Zero is accepted; a negative value fails checkArgument.
        Preconditions6.checkArgument(expectedSize >= 0);
        this.expectedSize = expectedSize;
        return (MinMaxBuilder<T>) this;
    }

    public <T extends B> MinMaxBuilder<T> maximumSize(int maximumSize) {
        // Zero or less fails. If this method is never called, the limit stays Integer.MAX_VALUE.
        Preconditions6.checkArgument(maximumSize > 0);
        this.maximumSize = maximumSize;
        return (MinMaxBuilder<T>) this;
    }

    public <T extends B> MinMaxPriorityQueue<T> build() {
        return buildFrom(Collections.<T>emptySet());
    }

    public <T extends B> MinMaxPriorityQueue<T> buildFrom(Iterable<? extends T> initialContents) {
        // The capacity is computed from all three inputs before any element is offered.
        MinMaxPriorityQueue<T> queue = new MinMaxPriorityQueue<T>(this,
                MinMaxPriorityQueue.initialCapacity(expectedSize, maximumSize, initialContents));
        for (T element : initialContents) {
            queue.offer(element);
        }
        return queue;
    }
}
