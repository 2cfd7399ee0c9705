/*
 * Map entry view that forwards to a backing entry but checks each new value against the owner's
 * backing map before writing it.
 */
package app.util;

import java.util.Map;

public class MapEntryWrapper extends ForwardingMapEntry {

    public final MapEntryIterator5 owner;
    public final Map.Entry entry;

    public MapEntryWrapper(MapEntryIterator5 owner, Map.Entry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public Map.Entry delegate() {
        return this.entry;
    }

    @Override
    public Object setValue(Object value) {
        // The candidate is checked with the entry's current key, and that check runs before
        // super.setValue touches the delegate.
        Preconditions6.checkValid(owner.backingMap.accepts(this.getKey(), value));
        return super.setValue(value);
    }

}
