/*
 * Sorted map view whose builders keep the source map's ordering.
 */
package app.util;

import java.util.Comparator;

public class SortedMapView<K, V> extends SortedMapBase<K, V> {
    public static final long SERIAL_VERSION = 0L;
    public final Comparator<? super K> comparator;

    public SortedMapView(SortedMapInput<K, V> sourceMap) {
        super(sourceMap);
        this.comparator = sourceMap.comparator();
    }

    /**
     * The size argument is ignored; each builder gets the comparator captured from the source map.
     */
    @Override
    public SortedMapBuilder<K, V> createBuilder(int i) {
        return new SortedMapBuilder<>(this.comparator);
    }
}
