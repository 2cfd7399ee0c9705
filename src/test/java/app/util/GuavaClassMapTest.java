/*
 * Checks that a class-keyed map over a LinkedHashMap also checks values set through its entries.
 * An Integer key accepts another Integer through setValue but rejects a String with
 * ClassCastException.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A class-keyed map holds only instances of each key's class, also when set through its entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaClassMapTest {

    @Test
    public void entriesRefuseAValueOfAnotherClass() {
        ClassKeyedMap<Object> map = ClassKeyedMap.wrap(new LinkedHashMap<Class<?>, Object>());
        map.putInstance(Integer.class, 1);
        Map.Entry<Class<?>, Object> entry = map.entrySet().iterator().next();
        entry.setValue(2);
        assertEquals(Integer.valueOf(2), map.getInstance(Integer.class));
        try {
            // "two" is a String under the Integer key, so setValue must throw before it stores
            // anything; the catch block confirms that 2 is still held.
            entry.setValue("two");
            fail();
        } catch (ClassCastException expected) {
            assertEquals(Integer.valueOf(2), map.get(Integer.class));
        }
    }
}
