/*
 * Pools bitmaps by byte size so a pooled bitmap can serve any request of equal or somewhat smaller
 * size. bitmapCache holds the bitmaps under size keys in LRU order, and sizeCounts counts pooled
 * bitmaps per size so get can find the smallest size at least as large as asked. put, get and
 * removeLast each update both structures to keep them in step.
 */
package app.util;

import android.graphics.Bitmap;

import java.util.NavigableMap;

public final class BitmapPool2 implements PoolStrategy {
    public static final int MAX_SIZE_MULTIPLE = 8;
    public final Pool keyPool = new Pool();
    public final LinkedLruMap<CounterValue, Bitmap> bitmapCache = new LinkedLruMap<CounterValue, Bitmap>();
    public final NavigableMap<Integer, Integer> sizeCounts = new SortedDebugMap<Integer, Integer>();

    @Override
    public void put(Bitmap bitmap) {
        int size = Objects2.bitmapByteSize(bitmap);
        CounterValue key = this.keyPool.createWithCapacity(size);
        this.bitmapCache.put(key, bitmap);
        // One more bitmap of this size; a missing count starts at 1.
        Integer current = this.sizeCounts.get(key.value);
        this.sizeCounts.put(key.value, current == null ? 1 : current + 1);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        int size = Objects2.byteSizeFor(width, height, config);
        CounterValue key = this.keyPool.createWithCapacity(size);
        Integer possibleSize = this.sizeCounts.ceilingKey(size);
        // A larger size is taken only up to eight times the request: asking for 100 bytes with 300
        // pooled switches to the 300 key, but with only 900 pooled the lookup stays on the 100
        // key.
        if (possibleSize != null && possibleSize.intValue() != size && possibleSize.intValue() <= size * 8) {
            this.keyPool.release(key);
            key = this.keyPool.createWithCapacity(possibleSize);
        }
        Bitmap result = this.bitmapCache.get(key);
        if (result != null) {
            // The reused bitmap is reshaped to the requested dimensions, and one bitmap is removed
            // from the count of the size that ceilingKey found.
            result.reconfigure(width, height, config);
            this.decrementSizeCount(possibleSize);
        }
        return result;
    }

    @Override
    public Bitmap removeLast() {
        Bitmap removed = this.bitmapCache.takeOldest();
        if (removed != null) {
            this.decrementSizeCount(Objects2.bitmapByteSize(removed));
        }
        return removed;
    }

    private void decrementSizeCount(Integer size) {
        Integer current = this.sizeCounts.get(size);
        // A count that falls to zero removes its size, so ceilingKey does not offer a size with no
        // bitmap left.
        if (current == 1) {
            this.sizeCounts.remove(size);
        } else {
            this.sizeCounts.put(size, current - 1);
        }
    }

    @Override
    public String getKeyForBitmap(Bitmap bitmap) {
        return describe(bitmap);
    }

    @Override
    public String getKeyForSize(int width, int height, Bitmap.Config config) {
        // Only the byte size goes into the key, so different width, height and config with equal
        // byte counts share one key.
        return describeSize(Objects2.byteSizeFor(width, height, config));
    }

    @Override
    public int getSizeInBytes(Bitmap bitmap) {
        return Objects2.bitmapByteSize(bitmap);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(LegacyUtils.decodeStringShift("", (short) (KeyProviderE.getKey() ^ 0x3225)))
                .append(this.bitmapCache)
                .append(StringDecoderA.decodeWithKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffa5b1)))
                .append(this.sizeCounts);
        return result.toString();
    }

    public static String describe(Bitmap bitmap) {
        return describeSize(Objects2.bitmapByteSize(bitmap));
    }

    public static String describeSize(int size) {
        StringBuilder sb = new StringBuilder()
                .append(CryptoUtils.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffffe033),
                        (short) (SeededRandom.nextInt() ^ 0xffffea28)))
                .append(size);
        short key = (short) (SeedProvider.seedValue() ^ 0xffff985a);
        short offset = (short) (SeedProvider.seedValue() ^ 0xffffc2ec);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int current = cursor.nextChar();
            Utf8Category utf8Category = Utf8Category.kindOf(current);
            codePoints[idx] = utf8Category.decodeValue(utf8Category.encodeValue(current) - (key + idx) + offset);
            ++idx;
        }
        return sb.append(new String(codePoints, 0, idx)).toString();
    }
}
