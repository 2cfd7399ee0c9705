/*
 * Walks an indexed map view by position, from 0 up to the key count taken at construction, and
 * yields a key and value entry for each position whose value is non-null. position starts at -1 so
 * the first call checks index 0.
 */
package app.util;

import java.util.Map;

public class MapEntryIterator3 extends AbstractIterator2 {
    public final int size;
    public final AbstractIndexedMapView source;
    public int position = -1;

    public MapEntryIterator3(AbstractIndexedMapView abstractIndexedMapView) {
        this.source = abstractIndexedMapView;
        this.size = abstractIndexedMapView.keyToIndex().size();
    }

    @Override
    public Map.Entry computeNext() {
        Object objectAt;
        do {
            int i = this.position + 1;
            this.position = i;
            if (i >= this.size) {
                return (Map.Entry) endOfData();
            }
            objectAt = this.source.valueAt(i);
        } while (objectAt == null);
        return EntryIterators.entryOf(this.source.keyAt(this.position), objectAt);
    }
}
