/*
 * Iterator over a key-set view that walks the owning map's linked entries and yields each entry's
 * key.
 */
package app.util;

public class MapEntryIterator extends LinkedIterator {
    public final MapKeySet3 owner;

    public MapEntryIterator(MapKeySet3 map) {
        super(map.map);
        owner = map;
    }

    @Override
    public Object next() {
        return nextEntry().key;
    }
}
