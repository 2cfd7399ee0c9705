package app.util;

import java.util.Map;

public class EntrySetView9 extends IndexedEntryView {
    public final IndexedMap owner;

    public EntrySetView9(IndexedMap owner) {
        super(owner, null);
        this.owner = owner;
    }

    @Override
    public Map.Entry entryAt(int index) {
        return new IndexedEntry(owner, index);
    }
}
