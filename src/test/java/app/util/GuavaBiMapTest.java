/*
 * Checks that a bimap built from two HashMaps keeps its forward and inverse sides consistent. put
 * refuses a value that another key already owns, while forcePut moves the value to the new key.
 * Writes made through the inverse show up in the forward map. Changes made through entry setValue
 * and through key-set removal also reach the inverse.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A bimap keeps its inverse in step through put, forcePut, its entries and its key set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaBiMapTest {

    /**
     * Each call builds a new, empty bimap from two fresh HashMaps, one for each direction, so the
     * tests never share state.
     */
    private static BiMapBase<String, Integer> newBiMap() {
        return new BiMapBase<String, Integer>(new HashMap<String, Integer>(), new HashMap<Integer, String>()) {};
    }

    @Test
    public void putRefusesATakenValueAndForcePutMovesIt() {
        BiMapBase<String, Integer> map = newBiMap();
        map.put("a", 1);
        try {
            // Value 1 already belongs to "a", so this put must throw; the catch block also checks
            // that no half-written "b" key is left behind.
            map.put("b", 1);
            fail();
        } catch (IllegalArgumentException expected) {
            assertFalse(map.containsKey("b"));
        }
        // forcePut takes value 1 away from "a", so afterwards "a" has no mapping and the inverse
        // maps 1 to "b".
        map.forcePut("b", 1);
        assertNull(map.get("a"));
        assertEquals("b", map.inverse().get(1));
        // A write through the inverse must appear in the forward map, so "c" then maps to 2.
        map.inverse().put(2, "c");
        assertEquals(Integer.valueOf(2), map.get("c"));
    }

    @Test
    public void entriesAndKeySetUpdateTheInverse() {
        BiMapBase<String, Integer> map = newBiMap();
        map.put("a", 1);
        map.put("b", 2);
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getKey().equals("a")) {
                // Changing "a" from 1 to 3 through its entry must re-key the inverse: 3 then
                // points to "a", and 1 is no longer a value.
                entry.setValue(3);
            }
        }
        assertEquals("a", map.inverse().get(3));
        assertFalse(map.containsValue(1));
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            try {
                // The map now holds a=3 and b=2, and each entry tries to take the other entry's
                // value, so both calls must throw.
                entry.setValue(entry.getKey().equals("a") ? 2 : 3);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        Iterator<String> keys = map.keySet().iterator();
        keys.next();
        keys.remove();
        // After the iterator removes one key, next gives the other one; removing it through keySet
        // must also leave the inverse empty.
        map.keySet().remove(keys.next());
        assertEquals(0, map.inverse().size());
        map.put("d", 4);
        assertEquals(Integer.valueOf(4), map.values().iterator().next());
    }
}
