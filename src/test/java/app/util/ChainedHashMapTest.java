/*
 * Tests ChainedHashMap as a pool of CacheEntry4 grammars filed under a type string and found by
 * CacheKey2. An entry stored under an existing key replaces the previous one, and between reset
 * and commit, additions are ignored.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The grammar pool: grammars by key and by type, one per key, and no changes while it is locked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChainedHashMapTest {
    /**
     * An entry whose only behaviour is returning its key.
     */
    private static CacheEntry4 grammar(final CacheKey2 key) {
        return () -> key;
    }

    @Test
    public void keepsOneGrammarPerKeyAndListsThemByType() {
        ChainedHashMap pool = new ChainedHashMap(3);
        CacheKey2 schema = () -> "schema";
        CacheKey2 dtd = () -> "dtd";
        CacheEntry4 first = grammar(schema);
        CacheEntry4 second = grammar(schema);
        CacheEntry4 other = grammar(dtd);

        // first and second share one key object, so the later one, second, replaces first.
        pool.putAll("schema", new CacheEntry4[] {first, other, second});
        assertSame(second, pool.getByKey(schema));
        assertArrayEquals(new CacheEntry4[] {second}, pool.getAll("schema"));
        assertEquals(1, pool.getAll("dtd").length);
        // remove returns the entry it took out.
        assertSame(other, pool.remove(dtd));
        assertEquals(0, pool.getAll("dtd").length);
    }

    @Test
    public void lockedPoolIgnoresNewGrammarsUntilUnlocked() {
        ChainedHashMap pool = new ChainedHashMap();
        CacheKey2 key = () -> "schema";
        // After reset, putAll leaves the pool unchanged; after commit, it stores again.
        pool.reset();
        pool.putAll("schema", new CacheEntry4[] {grammar(key)});
        assertNull(pool.getByKey(key));
        pool.commit();
        pool.putAll("schema", new CacheEntry4[] {grammar(key)});
        assertEquals(1, pool.getAll("schema").length);
    }
}
