/*
 * Forwards to a wrapped map entry, but routes setValue through ClassKeyedMap.castValue with the
 * entry's key, so values are cast against their key.
 */
package app.util;

import java.util.Map;

public class EntryWrapper extends ForwardingMapEntry {
  public final Map.Entry entry;

  public EntryWrapper(Map.Entry entry) {
    this.entry = entry;
  }

  @Override
  public Map.Entry delegate() {
    return this.entry;
  }

  @Override
  public Object setValue(Object bValue) {
    // The key must be a Class; any other key type throws ClassCastException here.
    return super.setValue(
        ClassKeyedMap.castValue((Class) this.getKey(), bValue));
  }
}
