package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An element and its count, read from and written to a {@link CountHashMap}. The entry keeps
 * the position of its element in the map and looks it up again when that position is stale.
 */
public class CountedEntry extends BaseEntry {
    public final CompactHashMap owner;
    @NullableDecl
    public final Object element;
    public int index;

    public CountedEntry(CompactHashMap map, int index) {
        this.owner = map;
        this.element = map.keys[index];
        this.index = index;
    }

    @Override
    public Object getElement() {
        return element;
    }


    public void refreshIndex() {
        if (index == -1 || index >= owner.size() || !EqualityUtil.equal(element, owner.keys[index])) {
            this.index = owner.indexOf(element);
        }
    }

    @Override
    public int getCount() {
        refreshIndex();

        return (index == -1) ? 0 : owner.values[index];
    }

    public int setCount(int count) {
        refreshIndex();
        if (index == -1) {
            owner.put(element, count);
            return 0;
        }
        int oldCount = owner.values[index];
        owner.values[index] = count;
        return oldCount;
    }
}
