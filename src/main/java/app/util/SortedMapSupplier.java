package app.util;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/** Makes a sorted table's rows: each an empty {@link TreeMap} in the table's column order. */
public class SortedMapSupplier<C, V> implements Factory<Map<C, V>> {
    public final Comparator<? super C> comparator;

    public SortedMapSupplier(Comparator<? super C> comparator) {
        this.comparator = comparator;
    }

    @Override
    public Map<C, V> get() {
        return new TreeMap<C, V>(comparator);
    }
}
