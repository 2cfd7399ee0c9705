/*
 * Pools reusable int[] and byte[] arrays under a byte budget, maxSize. put files each array in
 * storage under a key made from its class and length, and counts it in sizesByClass; currentSize
 * tracks the total bytes held. getDirty looks up an exact length, while getRounded may hand out a
 * longer pooled array. On a miss, the class's adapter creates a fresh array. Every add or removal
 * updates storage, sizesByClass and currentSize together, and eviction through
 * storage.takeOldest() keeps currentSize within the limit. The put, get and trim methods are
 * synchronized on the pool.
 */
package app.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class LruObjectPool implements ArrayPool {
    public static final int DEFAULT_EVICTION_FACTOR = 2;
    /**
     * 4194304 bytes is 4 × 1024 × 1024, or 4 MiB; the no-argument constructor uses it as maxSize.
     */
    public static final int DEFAULT_SIZE_BYTES = 4194304;
    public static final int MAX_SIZE_MULTIPLIER = 8;
    /**
     * One adapter per array class, created on first use by getAdapterFor; only int[] and byte[]
     * are accepted.
     */
    public final Map<Class<?>, adminView<?>> adapters;
    /**
     * Bytes held in the pool: for each stored array, its length times the adapter's bytes per
     * element.
     */
    public int currentSize;
    public final int maxSize;
    public final KeyFactory keyPool;
    /**
     * For each array class, a sorted map from array length to how many pooled arrays have that
     * length. getRounded's ceiling lookup uses it, and put and decrementCount keep it in step with
     * storage.
     */
    public final Map<Class<?>, NavigableMap<Integer, Integer>> sizesByClass;
    /**
     * Pooled arrays keyed by ClassKey, built from length and class; trimToSize evicts from it with
     * takeOldest.
     */
    public final LinkedLruMap<ClassKey, Object> storage;

    public LruObjectPool() {
        this.storage = new LinkedLruMap();
        this.keyPool = new KeyFactory();
        this.sizesByClass = new HashMap();
        this.adapters = new HashMap();
        this.maxSize = DEFAULT_SIZE_BYTES;
    }

    public LruObjectPool(int maxSize) {
        this.storage = new LinkedLruMap();
        this.keyPool = new KeyFactory();
        this.sizesByClass = new HashMap();
        this.adapters = new HashMap();
        this.maxSize = maxSize;
    }

    @Override
    @Deprecated
    public <T> void putWithType(T obj, Class<T> cls) {
        // The type argument is ignored; the class comes from obj.getClass().
        put(obj);
    }

    @Override
    public synchronized <T> void put(T obj) {
        // obj must be non-null and an int[] or byte[]; any other class makes getAdapterFor throw
        // IllegalArgumentException.
        Class<?> cls = obj.getClass();
        adminView adapter = getAdapterFor(cls);
        int size = adapter.getSize(obj);
        // Total bytes of the array: its length times the adapter's bytes per element.
        int bytesPerItem = adapter.getBytesPerItem() * size;
        // Arrays larger than half the budget are not stored. With the 4 MiB default, any array
        // over 2097152 bytes is left out of the pool.
        if (isSizeAcceptable(bytesPerItem)) {
            ClassKey key = this.keyPool.getKey(size, cls);
            this.storage.put(key, obj);
            NavigableMap<Integer, Integer> sizesFor = getSizesFor(cls);
            // Raise the count for this length so getRounded's ceilingKey can find it.
            Integer num = (Integer) sizesFor.get(Integer.valueOf(key.key));
            sizesFor.put(Integer.valueOf(key.key), Integer.valueOf(num == null ? 1 : num.intValue() + 1));
            this.currentSize += bytesPerItem;
            // Eviction runs after adding, so the pool exceeds maxSize only inside this call.
            trimToMaxSize();
        }
    }

    @Override
    public synchronized <T> T getDirty(int i, Class<T> cls) {
        // Exact-length lookup: the key is built from i itself, so an array of any other length is
        // never returned.
        return getForKey(this.keyPool.getKey(i, cls), cls);
    }

    @Override
    public synchronized <T> T getRounded(int i, Class<T> cls) {
        NavigableMap<Integer, Integer> sizesFor = getSizesFor(cls);
        // ceilingKey gives the smallest pooled length at or above i, or null if there is none.
        Integer num = (Integer) sizesFor.ceilingKey(Integer.valueOf(i));
        // Example: a request for 100 with only length 128 pooled uses key 128, because 128 ≤ 100 ×
        // 8. With only length 1000 pooled, 1000 > 800, so unless the pool is at most half full the
        // key for 100 is used. That key finds nothing, and a new array of length 100 is created.
        return getForKey(isRoundingAcceptable(i, num) ? this.keyPool.getKey(num.intValue(), cls) : this.keyPool.getKey(i, cls), cls);
    }

    /**
     * On a hit, the byte total and the length count drop by the array's size, since the array now
     * belongs to the caller. On a miss, a new array of the key's length is made and nothing in the
     * pool changes.
     */
    private <T> T getForKey(ClassKey classKey, Class<T> cls) {
        adminView adapter = getAdapterFor(cls);
        Object item = getItem(classKey);
        if (item != null) {
            this.currentSize -= adapter.getSize(item) * adapter.getBytesPerItem();
            decrementCount(adapter.getSize(item), cls);
        }
        if (item == null) {
            // Logs the miss only when verbose logging (level 2, Log.VERBOSE) is enabled for the
            // adapter's tag.
            if (Log.isLoggable(adapter.getTag(), 2)) {
                String tag = adapter.getTag();
                StringBuilder sb = new StringBuilder();
                short key = (short) (SeedGenerator.getSeed() ^ 0xffffcc7a);
                // Decode the obfuscated message prefix code point by code point.
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + count));
                    count++;
                }
                StringBuilder append = sb.append(new String(codePoints, 0, count)).append(classKey.key);
                short offset = (short) (ShiftSeed.value() ^ 0xffff88b2);
                int[] suffixCodePoints = new int["".length()];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixCount = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    CharCodec mapper = CharCodec.forCodePoint(codePoint);
                    suffixCodePoints[suffixCount] = mapper.fromValue(mapper.toValue(codePoint) - (offset + suffixCount));
                    suffixCount++;
                }
                Log.v(tag, append.append(new String(suffixCodePoints, 0, suffixCount)).toString());
            }
            // Miss: the adapter allocates a new array whose length is the key's length.
            item = adapter.newArray(classKey.key);
        }
        return (T) item;
    }

    private <T> T getItem(ClassKey classKey) {
        return (T) this.storage.get(classKey);
    }

    private boolean isSizeAcceptable(int i) {
        // Integer division: a maxSize of 4194304 gives a limit of 2097152 bytes per array.
        return i <= this.maxSize / 2;
    }

    private boolean isRoundingAcceptable(int i, Integer num) {
        // A longer array is offered only when one exists and either the pool is at most half full
        // or its length is at most eight times the request.
        return num != null && (isUnderHalfFull() || num.intValue() <= i * 8);
    }

    private boolean isUnderHalfFull() {
        int i = this.currentSize;
        // Zero is checked first to avoid dividing by zero. Otherwise maxSize / currentSize ≥ 2 in
        // integer division means at most half full: 4194304 / 2097152 = 2 passes, but 4194304 /
        // 2097153 = 1 fails.
        return i == 0 || this.maxSize / i >= 2;
    }

    @Override
    public synchronized void clearMemory() {
        trimToSize(0);
    }

    @Override
    public synchronized void trimMemory(int i) {
        // Levels of 40 and above empty the pool. Levels 20 to 39, and exactly 15, trim it to half
        // of maxSize. Any other level leaves it unchanged.
        if (i >= 40) {
            clearMemory();
        } else if (i >= 20 || i == 15) {
            trimToSize(this.maxSize / 2);
        }
    }

    private void trimToMaxSize() {
        trimToSize(this.maxSize);
    }

    private void trimToSize(int i) {
        // Evicts one array per pass until the byte total is at or below i; i = 0 empties the pool.
        while (this.currentSize > i) {
            Object evicted = this.storage.takeOldest();
            UrlUtils.reset(evicted);
            adminView adapterForItem = getAdapterForItem(evicted);
            // Size and count are taken from the evicted array's own class, since eviction can
            // remove either int[] or byte[].
            this.currentSize -= adapterForItem.getSize(evicted) * adapterForItem.getBytesPerItem();
            decrementCount(adapterForItem.getSize(evicted), evicted.getClass());
            if (Log.isLoggable(adapterForItem.getTag(), 2)) {
                StringBuilder sb = new StringBuilder();
                StringBuilder append = sb.append(CryptoUtils.decodeWithKeyTable("", (short) (SeedGenerator.getSeed() ^ 0xffffe67c), (short) (SeedGenerator.getSeed() ^ 0xffffbfdb)));
                int size = adapterForItem.getSize(evicted);
                Log.v(adapterForItem.getTag(), append.append(size).toString());
            }
        }
    }

    /**
     * Lowers the count of pooled arrays of length i for cls. The entry is removed when its count
     * would reach zero, so ceilingKey stops offering that length. A missing entry means the maps
     * are out of step and raises NullPointerException.
     */
    private void decrementCount(int i, Class<?> cls) {
        NavigableMap<Integer, Integer> sizesFor = getSizesFor(cls);
        Integer num = (Integer) sizesFor.get(Integer.valueOf(i));
        if (num != null) {
            if (num.intValue() == 1) {
                sizesFor.remove(Integer.valueOf(i));
            } else {
                sizesFor.put(Integer.valueOf(i), Integer.valueOf(num.intValue() - 1));
            }
        } else {
            StringBuilder sb = new StringBuilder();
            short key = (short) (OffsetSeed.getSeed() ^ 0x7d75);
            short offset = (short) (OffsetSeed.getSeed() ^ 0x7e47);
            // Decode the obfuscated message prefix code point by code point.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) + offset);
                count++;
            }
            String message = sb.append(new String(codePoints, 0, count)).append(i)
                    .append(MaskDecoder.decode("", (short) (SaltSeed.value() ^ 0x566c))).append(this).toString();
            throw new NullPointerException(message);
        }
    }

    private NavigableMap<Integer, Integer> getSizesFor(Class<?> cls) {
        NavigableMap<Integer, Integer> navigableMap = this.sizesByClass.get(cls);
        if (navigableMap != null) {
            return navigableMap;
        }
        // TreeMap keeps lengths sorted, which getRounded's ceilingKey relies on.
        TreeMap treeMap = new TreeMap();
        this.sizesByClass.put(cls, treeMap);
        return treeMap;
    }

    private <T> adminView<T> getAdapterForItem(T obj) {
        return (adminView<T>) getAdapterFor(obj.getClass());
    }

    private <T> adminView<T> getAdapterFor(Class<T> cls) {
        adminView adapter = this.adapters.get(cls);
        if (adapter != null) {
            return adapter;
        }
        // Only these two array classes get adapters; each adapter is created once and then cached
        // in adapters.
        if (cls.equals(int[].class)) {
            adapter = new IntArrayAdapter();
        } else if (cls.equals(byte[].class)) {
            adapter = new ByteArrayAdapter();
        } else {
            StringBuilder sb = new StringBuilder();
            short key = (short) (KeySeed.value() ^ 0xffffbb89);
            // Decode the obfuscated message prefix code point by code point.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue((key ^ count) + mapper.toValue(codePoint));
                count++;
            }
            StringBuilder append = sb.append(new String(codePoints, 0, count));
            String simpleName = cls.getSimpleName();
            // Any other class fails with IllegalArgumentException naming the class.
            throw new IllegalArgumentException(append.append(simpleName).toString());
        }
        this.adapters.put(cls, adapter);
        return adapter;
    }

    /**
     * Recomputes the byte total from sizesByClass instead of reading currentSize. For example,
     * three arrays of length 10 whose adapter reports 4 bytes per element add 10 × 3 × 4 = 120.
     */
    public int calculateSize() {
        int i = 0;
        for (Class<?> cls : this.sizesByClass.keySet()) {
            for (Integer size : this.sizesByClass.get(cls).keySet()) {
                int sizeValue = size.intValue();
                adminView adapterFor = getAdapterFor(cls);
                int count = this.sizesByClass.get(cls).get(Integer.valueOf(sizeValue)).intValue();
                i += sizeValue * count * adapterFor.getBytesPerItem();
            }
        }
        return i;
    }
}
