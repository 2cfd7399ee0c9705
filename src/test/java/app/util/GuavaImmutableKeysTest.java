/*
 * Tests the key multiset of an immutable multimap built from b=1, a=1 and b=2, and that its
 * serialized form rebuilds the same keys.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaImmutableKeysTest {

    @Test
    public void keysCountValuesAndSerializedFormRebuildsThem() {
        ImmutableBiMap<String, Integer> multimap = ImmutableBiMap.<String, Integer>builder()
                .put("b", 1).put("a", 1).put("b", 2).build();
        Multiset<String> keys = multimap.keys();
        // There is one key copy per entry: size 3, b counted twice, in first-key order b, b, a. An
        // absent key counts 0.
        assertEquals(3, keys.size());
        assertEquals(2, keys.count("b"));
        assertEquals(0, keys.count("z"));
        assertFalse(keys.contains("z"));
        assertEquals(Arrays.asList("b", "b", "a"), new ArrayList<>(keys));
        // The rebuilt object must iterate in the same order.
        Object rebuilt = ((SerializedReference) ((MultimapKeyView) keys).serializedForm()).getReference();
        assertEquals(Arrays.asList("b", "b", "a"), new ArrayList<>((Multiset<String>) rebuilt));
    }
}
