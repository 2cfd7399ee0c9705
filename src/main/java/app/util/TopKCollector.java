/*
 * Keeps the k smallest elements of a stream under a comparator, in a buffer of 2k slots. Elements
 * are taken until k are held; after that, only those below the threshold, the worst of the kept
 * ones, are appended. When the buffer fills, trim uses quickselect to move the k best into the
 * first half and recomputes the threshold. greatest() reverses the comparator, so the same code
 * keeps the largest. getTopK sorts the buffer and returns a copy of at most k elements.
 */
package app.util;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TopKCollector<T> {
    public static <T extends Comparable<? super T>> TopKCollector<T> least(int k) {
        return least(k, Ordering.natural());
    }

    public static <T> TopKCollector<T> least(int k, Comparator<? super T> comparator) {
        return new TopKCollector<>(comparator, k);
    }

    public static <T extends Comparable<? super T>> TopKCollector<T> greatest(int k) {
        return greatest(k, Ordering.natural());
    }

    public static <T> TopKCollector<T> greatest(int k, Comparator<? super T> comparator) {
        return new TopKCollector<>(Ordering.from(comparator).reverse(), k);
    }

    /**
     * The k of the collector.
     */
    public final int maxSize;
    public final Comparator<? super T> comparator;
    public final T[] buffer;
    public int size;
    /**
     * Greatest kept element under comparator, and null before the first add. Once k elements are
     * held, a new element must compare below it to be buffered.
     */
    @NullableDecl
    public T threshold;

    public TopKCollector(Comparator<? super T> comparator, int maxSize) {
        this.comparator = Preconditions6.checkNotNull(comparator, TextDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffcc54), (short) (MersenneTwister.getSeedInt() ^ 0xffffb03b)));
        this.maxSize = maxSize;
        short seed = (short) (SeededRandom.nextInt() ^ 0xffffcf18);
        short step = (short) (SeededRandom.nextInt() ^ 0xffffec5c);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            int code = mapper.toCode(codePoint);
            short[] key = KeyTable.VALUES;
            codePoints[count] = mapper.fromCode(code - (key[count % key.length] ^ count * step + seed));
            count++;
        }
        Preconditions6.checkArgument(maxSize >= 0, new String(codePoints, 0, count), maxSize);


        // Caps maxSize so that 2 * maxSize stays below Integer.MAX_VALUE, which the allocation
        // below relies on.
        Preconditions6.checkArgument(maxSize <= (Integer.MAX_VALUE - 1) / 2, StringDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffffe503)), maxSize);
        // 2k slots: k kept elements plus room for k candidates before a trim is needed.
        buffer = (T[]) new Object[IntMath.checkedMultiply(maxSize, 2)];
        size = 0;
        threshold = null;
    }

    public void add(@NullableDecl T elem) {
        // With k = 0 every element is dropped.
        if (maxSize == 0) {
            return;
        } else if (size == 0) {
            buffer[0] = elem;
            threshold = elem;
            size = 1;
        } else if (size < maxSize) {

            buffer[size++] = elem;

            // While the buffer is filling, threshold tracks the greatest kept element.
            if (comparator.compare(elem, threshold) > 0) {
                threshold = elem;
            }
        } else if (comparator.compare(elem, threshold) < 0) {

            // Ties with the threshold are dropped; only strictly smaller elements are buffered.
            buffer[size++] = elem;

            // The buffer is full at 2k elements, so it is cut back to k.
            if (size == 2 * maxSize) {

                trim();
            }
        }
    }


    /**
     * Quickselect over the full 2k buffer so the maxSize smallest end up in [0, maxSize), then
     * size drops to maxSize. minThresholdPosition records the last pivot that landed left of
     * maxSize; every element before it is no greater than that pivot, so the new threshold is
     * found by scanning only from there to maxSize - 1. Example: k = 2 and buffer [5,1,4,2] give
     * one partition, [1,2,4,5] with the pivot at 2, which breaks the loop, and threshold = 2.
     */
    private void trim() {
        int left = 0;
        int right = 2 * maxSize - 1;

        int minThresholdPosition = 0;

        // Quickselect budget; past it the remaining range is sorted instead.
        int iterations = 3 * IntMath.log2(right - left, RoundingMode.CEILING);
        for (int i = 0; left < right; i++) {
            // Middle pivot, rounding up; the unsigned shift halves the sum correctly even if it
            // exceeds Integer.MAX_VALUE.
            int pivotIndex = (left + right + 1) >>> 1;
            int pivotNewIndex = partition(left, right, pivotIndex);
            // The pivot landed past maxSize, so the boundary lies to its left and the right part
            // is dropped.
            if (pivotNewIndex > maxSize) {
                right = pivotNewIndex - 1;
            } else if (pivotNewIndex < maxSize) {
                // The boundary lies to the right; left always advances by at least one, so the
                // loop makes progress.
                left = Math.max(pivotNewIndex, left + 1);
                minThresholdPosition = pivotNewIndex;
            } else {
                // The pivot sits exactly at maxSize, so the indexes below it hold the maxSize
                // smallest elements.
                break;
            }
            if (i + 1 >= iterations) {

                Arrays.sort(buffer, left, right, comparator);
                break;
            }
        }
        size = maxSize;
        threshold = buffer[minThresholdPosition];
        for (int i = minThresholdPosition + 1; i < maxSize; i++) {
            if (comparator.compare(buffer[i], threshold) > 0) {
                threshold = buffer[i];
            }
        }
    }

    /**
     * Lomuto partition of [left, right]. The pivot is parked at right, smaller elements are
     * swapped to the front, and the pivot goes to the first index not holding a smaller one, which
     * is returned. Example: [5,1,4,2] with pivot index 2 (value 4) becomes [1,2,4,5] and returns
     * 2.
     */
    private int partition(int left, int right, int pivotIndex) {
        T pivotValue = buffer[pivotIndex];
        // The pivot slot takes buffer[right], and the pivot value is held in pivotValue until it
        // is put back below.
        buffer[pivotIndex] = buffer[right];
        int pivotNewIndex = left;
        for (int i = left; i < right; i++) {
            if (comparator.compare(buffer[i], pivotValue) < 0) {
                swap(pivotNewIndex, i);
                pivotNewIndex++;
            }
        }
        // buffer[right] receives the first element that is not smaller, freeing pivotNewIndex for
        // the pivot.
        buffer[right] = buffer[pivotNewIndex];
        buffer[pivotNewIndex] = pivotValue;
        return pivotNewIndex;
    }

    private void swap(int i, int j) {
        T value = buffer[i];
        buffer[i] = buffer[j];
        buffer[j] = value;
    }
    public void addAll(Iterable<? extends T> elements) {
        addAll(elements.iterator());
    }

    public void addAll(Iterator<? extends T> elements) {
        while (elements.hasNext()) {
            add(elements.next());
        }
    }

    /**
     * Sorts the buffered elements in place. If more than k remain, the slots past k are nulled and
     * size and threshold are reset, so the collector stays usable for further adds. Example: k = 2
     * after adding 5, 1, 4 holds [5,1,4]; sorting gives [1,4,5], and the result is [1,4] with
     * threshold 4.
     */
    public List<T> getTopK() {
        Arrays.sort(buffer, 0, size, comparator);
        if (size > maxSize) {
            Arrays.fill(buffer, maxSize, buffer.length, null);
            size = maxSize;
            // After sorting, the last kept element is the greatest one.
            threshold = buffer[size - 1];
        }


        // Returns an unmodifiable copy, so later adds or trims do not change a list already
        // returned.
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(buffer, size)));
    }


}
