/*
 * Stores values by string key in a private HashMap; getItem and getMember read the same map, so
 * both see whatever putItem stored until clear empties it.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/** An {@link AttributePayload} held in a hash map. */
public class SimpleAttributePayload implements AttributePayload {
    private final Map<String, Object> items = new HashMap<String, Object>();

    @Override
    public Object putItem(String key, Object item) {
        // Returns the value previously under the key, or null if there was none or it was null.
        return items.put(key, item);
    }

    @Override
    public Object getItem(String key) {
        return items.get(key);
    }

    @Override
    public Object getMember(String key) {
        return items.get(key);
    }

    @Override
    public void clear() {
        items.clear();
    }
}
