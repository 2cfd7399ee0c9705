/*
 * Wraps an entry of a BiMapBase so that setting a value also keeps the map's inverse side in step.
 */
package app.util;

import java.util.Map;

public class MutableEntryWithValue extends ForwardingMapEntry {
    public final Map.Entry entry;

    public MutableEntryWithValue(
            BiMapBase map, Map.Entry entry) {
        this.map = map;
        this.entry = entry;
    }

    public final BiMapBase map;

    @Override public Map.Entry delegate() {
        return entry;
    }

    /**
     * The value is checked, and the entry must still belong to the map. An equal value returns
     * early without touching the inverse. A value held by another key is rejected. Otherwise the
     * value is written, the map is checked to return the new value for this key, and the inverse
     * is updated from the old value to the new one.
     */
    @Override public Object setValue(Object newValue) {
        map.checkValue(newValue);
        boolean contains = map.entrySet().contains(this);
        String message = AppUtils.decodeString("", (short) (SeededRandom.nextInt() ^ -18809), (short) (SeededRandom.nextInt() ^ -18617));  //$NON-NLS-1$
        Preconditions6.checkState(contains, message);
        // This check must run before containsValue, because the map already holds the current
        // value, and setting it again would otherwise be rejected.
        if (EqualityUtil.equal(newValue, getValue())) { // no real change
            return newValue;
        }
        Preconditions6.checkArgument(
                !map.containsValue(newValue), CryptoUtils.decodeString("", (short) (SeedSource.getSeed() ^ -25170), (short) (SeedSource.getSeed() ^ -58)), newValue); //$NON-NLS-1$

        Object oldValue = entry.setValue(newValue);
        Preconditions6.checkState(EqualityUtil.equal(newValue, map.get(getKey())), message);
        BiMapBase.updateInverseMap(map, getKey(), true, oldValue, newValue);
        return oldValue;
    }
}
