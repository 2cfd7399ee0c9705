/*
 * Least-recently-used cache bounded by the summed size of its items, not by entry count. put,
 * remove and trimTo keep currentSize in step with the map through getItemSize, which counts each
 * item as 1 unless a subclass overrides it. onItemEvicted is the subclass hook for entries that
 * are dropped or replaced. setRate rescales the limit from the size given to the constructor.
 */
package app.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Least-recently-used cache bounded by the total size of its items. */
public  class LruCache2<T, Y> {

    public final long initialMaxSize;
    /**
     * The true flag selects access order: get and put move an entry to the end, so iteration
     * starts at the least recently used entry.
     */
    public final Map< T , Y > map = new LinkedHashMap<>(100, 0.75f, true);
    public long maxSize;
    public long currentSize;

    public LruCache2(long size) {
        this .initialMaxSize = size;
        this .maxSize = size;
    }

    /**
     * A negative rate is rejected. Zero gives maxSize 0 and empties the cache; for example initial
     * size 100 and rate 0.5 give limit 50, and the cache is trimmed down to 50.
     */
    public synchronized void setRate(float rate) {
        if (rate < 0) {
            // Decode the stored message one code point at a time
            short key = (short) (BaseSeed.value() ^ 0xffffeab9);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                CharCodec codec = CharCodec.forCodePoint(c);
                codePoints[i] = codec.fromValue(key + key + key + i + codec.toValue(c));
                i++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, i));
        }
        maxSize = Math.round(initialMaxSize * rate);
        trimToMax();
    }

    public synchronized int size() {
        return map.size();
    }

    /**
     * Returns maxSize, the current limit after any setRate scaling; getElapsed below returns
     * currentSize.
     */
    public synchronized long getTimestamp () {
        return maxSize;
    }

    public synchronized long getElapsed () {
        return currentSize;
    }

    public synchronized boolean contains(T key) {
        return map.containsKey(key);
    }

    /**
     * Even a read counts as use and moves the entry to the most-recent end.
     */
    public synchronized Y get(T key) {
        Y result = map.get(key);
        return result;
    }

    public synchronized Y put(T key, Y value) {
        final long itemSize = getItemSize(value);

        // An item whose size reaches the limit is never stored. It is reported to onItemEvicted
        // and null is returned, and any entry already under that key stays; with default sizes a
        // limit of 1 rejects every item.
        if (itemSize >= maxSize) {
            onItemEvicted(key, value);
            return null;
        }
        // A null value adds nothing to currentSize but still takes a map slot.
        if (value != null) {
            currentSize += itemSize;
        }

        final Y old = map.put(key, value);

        // On replacement the old size is subtracted, and the hook fires only when the old value is
        // not equal to the new one.
        if (old != null) {
            currentSize -= getItemSize(old);
            if (!old.equals(value)) {
                onItemEvicted(key, old);
            }
        }

        // The new entry sits at the most-recent end, so trimming removes older entries first.
        trimToMax();
        return old;
    }

    public synchronized Y remove(T key) {
        final Y value = map.remove(key);
        if (value != null) {
            currentSize -= getItemSize(value);
        }
        return value;
    }

    public void reset() {
        trimTo(0);
    }

    public synchronized void trimTo(long size) {
        // Removes the head entry, the least recently used, until currentSize is at most size; with
        // default sizes, currentSize 5 and size 3 drop two entries.
        while (currentSize > size) {
            Iterator<Map.Entry<T, Y>> iter = map.entrySet().iterator();
            Map.Entry<T, Y> last = iter.next();
            Y value = last.getValue();
            currentSize -= getItemSize(value);
            T key = last.getKey();
            iter.remove();
            onItemEvicted(key, value);
        }
    }

    private void trimToMax() {
        trimTo(maxSize);
    }

    /**
     * Override to weigh items. put, remove and trimTo all use it, so it must return the same value
     * for the same item.
     */
    public int getItemSize(Y item) {
        return 1;
    }

    public void onItemEvicted(T key, Y item) {
    }
}
