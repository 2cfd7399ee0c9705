/*
 * Checks the reuse pools and the memory cache: an array pool keyed by length and element type, a
 * bitmap pool keyed by size and config, and an LRU cache bounded by total size that reports each
 * eviction to a listener.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlidePoolsTest {

    @Test
    public void arrayPoolHandsBackWhatItWasGivenUntilTrimmed() {
        LruObjectPool pool = new LruObjectPool(1024);
        byte[] bytes = new byte[100];
        pool.put(bytes);
        // get hands back the stored array and takes it out of the pool, so the second get of the
        // same length gets a different array.
        assertSame(bytes, pool.get(100, byte[].class));
        assertNotSame(bytes, pool.get(100, byte[].class));

        int[] ints = new int[10];
        pool.put(ints);
        // Size is counted in bytes: 10 ints of 4 bytes each is 40.
        assertEquals(40, pool.calculateSize());
        pool.trimMemory(80);
        assertEquals(0, pool.calculateSize());
        assertNotSame(ints, pool.get(10, int[].class));
    }

    @Test
    public void bitmapPoolMatchesSizeAndConfig() {
        LruBitmapPool strategy = new LruBitmapPool();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        strategy.put(bitmap);
        // Same size but a different config does not match, so the ARGB_8888 bitmap stays pooled
        // for the next get.
        assertNull(strategy.get(4, 4, Bitmap.Config.RGB_565));
        assertSame(bitmap, strategy.get(4, 4, Bitmap.Config.ARGB_8888));
        assertNull(strategy.removeLast());
    }

    @Test
    public void memoryCacheEvictsLeastRecentlyUsedBySize() {
        // Capacity 10 with entries of size 4. After a and b the total is 8. Reading a leaves b
        // least recently used, so adding c (total 12) evicts b alone and the total drops back to
        // 8.
        MemoryCache cache = new MemoryCache(10);
        List<Recyclable<?>> evicted = new ArrayList<>();
        cache.setStatus(evicted::add);
        ByteArrayResource a = new ByteArrayResource(new byte[4]);
        ByteArrayResource b = new ByteArrayResource(new byte[4]);
        cache.replaceEntry(new UriFetcher("a"), a);
        cache.replaceEntry(new UriFetcher("b"), b);
        cache.get(new UriFetcher("a"));
        cache.replaceEntry(new UriFetcher("c"), new ByteArrayResource(new byte[4]));
        assertEquals(1, evicted.size());
        assertSame(b, evicted.get(0));
        assertEquals(8, cache.getElapsed());
        // Keys built fresh from the same string find the entry. findEntry also takes it out of the
        // cache, so the total falls from 8 to 4.
        assertSame(a, cache.findEntry(new UriFetcher("a")));
        assertEquals(4, cache.getElapsed());
    }
}
