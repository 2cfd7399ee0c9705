package app.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A live row of a table ({@link AbstractTable3}): its cells by column key. The row's map is found in the table
 * through {@link #boundedView()} (a sorted table's row narrows it to a range) and looked up again by
 * {@link #delegate()} while it is missing or emptied; {@link #removeIfEmpty()} drops an emptied row from the table.
 */
public class stU<R, C, V> extends AbstractMap<C, V> implements ForwardingSortedMap<C, V> {
    public final AbstractTable3<R, C, V> table;
    public final R key;
    @NullableDecl
    public Map<C, V> delegate;

    public stU(AbstractTable3<R, C, V> table, R key) {
        this.table = Preconditions6.checkNotNull(table);
        this.key = Preconditions6.checkNotNull(key);
    }

    public Map<C, V> delegate() {
        if (delegate == null || (delegate.isEmpty() && table.backingMap.containsKey(key))) {
            delegate = boundedView();
        }
        return delegate;
    }

    public Map<C, V> boundedView() {
        return table.backingMap.get(key);
    }

    /** The cell as the row's iterator hands it out: its value can't be set to null. */
    @Override
    public Map.Entry<C, V> mapEntry(final Map.Entry<C, V> entry) {
        return new ForwardingMapEntry<C, V>() {
            @Override
            public Map.Entry<C, V> delegate() {
                return entry;
            }

            @Override
            public V setValue(V value) {
                return super.setValue(Preconditions6.checkNotNull(value));
            }
        };
    }

    @Override
    public void invalidate() {
        removeIfEmpty();
    }

    public void removeIfEmpty() {
        if (delegate() != null && delegate.isEmpty()) {
            table.backingMap.remove(key);
            delegate = null;
        }
    }

    @Override
    public boolean containsKey(@NullableDecl Object columnKey) {
        Map<C, V> row = delegate();
        return columnKey != null && row != null && EntryIterators.safeContainsKey(row, columnKey);
    }

    @Override
    public V get(@NullableDecl Object columnKey) {
        Map<C, V> row = delegate();
        return columnKey != null && row != null ? EntryIterators.safeGet(row, columnKey) : null;
    }

    @Override
    public V put(C columnKey, V value) {
        Preconditions6.checkNotNull(columnKey);
        Preconditions6.checkNotNull(value);
        if (delegate != null && !delegate.isEmpty()) {
            return delegate.put(columnKey, value);
        }
        return table.put(key, columnKey, value);
    }

    @Override
    public V remove(@NullableDecl Object columnKey) {
        Map<C, V> row = delegate();
        if (row == null) {
            return null;
        }
        V value = EntryIterators.safeRemove(row, columnKey);
        removeIfEmpty();
        return value;
    }

    @Override
    public void clear() {
        Map<C, V> row = delegate();
        if (row != null) {
            row.clear();
        }
        removeIfEmpty();
    }

    @Override
    public int size() {
        Map<C, V> row = delegate();
        return row == null ? 0 : row.size();
    }

    @Override
    public Set<Map.Entry<C, V>> entrySet() {
        return new AbstractSet<Map.Entry<C, V>>() {
            @Override
            public Iterator<Map.Entry<C, V>> iterator() {
                Map<C, V> row = delegate();
                if (row == null) {
                    return IteratorSupport.emptyIterator();
                }
                return new MappedIterator(stU.this, row.entrySet().iterator());
            }

            @Override
            public int size() {
                return stU.this.size();
            }
        };
    }
}
