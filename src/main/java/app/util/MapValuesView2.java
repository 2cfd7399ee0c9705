package app.util;

import java.util.AbstractCollection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The live values of an {@link AbstractTable2}, read from its cells; removing one removes its cell. */
public class MapValuesView2<V> extends AbstractCollection<V> {
    public final AbstractTable2<?, ?, V> table;

    public MapValuesView2(AbstractTable2<?, ?, V> table) {
        this.table = table;
    }

    @Override
    public Iterator<V> iterator() {
        return table.cellIterator();
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        return table.containsValue(o);
    }

    @Override
    public void clear() {
        table.clear();
    }

    @Override
    public int size() {
        return table.size();
    }
}
