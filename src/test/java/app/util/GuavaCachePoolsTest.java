package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lazy stripe pools round their size up to a power of two, make a stripe's object on first ask and give
 * the same one while it is held, and refuse an index outside the pool. A cache's present values are those of
 * the keys it holds a value for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaCachePoolsTest {

    private static void checkPool(AbstractPool<Object> pool) {
        assertEquals(4, pool.size());
        Object first = pool.get(2);
        assertSame(first, pool.get(2));
        assertNotSame(first, pool.get(3));
        try {
            pool.get(4);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void weakArrayPoolKeepsEachStripesObject() {
        checkPool(new WeakValueCache<>(3, Object::new));
    }

    @Test
    public void weakMapPoolKeepsEachStripesObject() {
        checkPool(new CachedLoader<>(3, Object::new));
    }

    @Test
    public void allPresentLeavesOutKeysWithoutValue() {
        AbstractLocalCache<String, Integer> cache = new AbstractLocalCache<String, Integer>() {
            @Override
            public Integer load(Object key) {
                return "a".equals(key) ? 1 : null;
            }
        };
        assertEquals(Collections.singletonMap("a", 1), cache.getAllPresent(Arrays.asList("a", "b", "a")));
    }
}
