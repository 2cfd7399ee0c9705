package app.util;

import java.util.Collection;
import java.util.Map;

/** An entry of a synchronized multimap's map view whose value collection holds the same lock. */
public class IteratorEntry extends ForwardingMapEntry {
    public final EntryIterator9 iterator;
    public final Map.Entry entry;

    public IteratorEntry(EntryIterator9 iterator, Map.Entry entry) {
        this.iterator = iterator;
        this.entry = entry;
    }

    @Override
    public Map.Entry delegate() {
        return this.entry;
    }

    @Override
    public Object getValue() {
        return SynchronizedWrappers.wrapCollection((Collection) this.entry.getValue(), this.iterator.owner.mutex);
    }
}
