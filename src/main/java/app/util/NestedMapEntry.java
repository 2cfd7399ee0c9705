/*
 * Map entry whose value lives in the outer entry's inner map. getKey returns the outer key, while
 * getValue and setValue read and write the inner map under the iterator's source key. setValue
 * passes the new value through Preconditions6.checkValue first and returns the inner map's
 * previous value.
 */
package app.util;

import java.util.Map;

public class NestedMapEntry extends AbstractEntry {
    public final FilteredEntryIterator3 iterator;
    public final Map.Entry entry;

    public NestedMapEntry(FilteredEntryIterator3 filteredEntryIterator, Map.Entry entry) {
        this.iterator = filteredEntryIterator;
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public Object getValue() {
        return ((Map) this.entry.getValue()).get(this.iterator.source.key);
    }

    @Override
    public Object setValue(Object newValue) {
        return ((Map) this.entry.getValue()).put(this.iterator.source.key, Preconditions6.checkValue(newValue));
    }
}
