package app.util;

import java.util.Iterator;
import java.util.Map;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The values of an immutable map, read from its entries in order. */
public final class ValueView<K, V> extends ImmutableCollection<V> {
    private final ImmutableMap<K, V> map;

    public ValueView(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public UnmodifiableIterator<V> iterator() {
        final Iterator<Map.Entry<K, V>> entries = map.entrySet().iterator();
        return new UnmodifiableIterator<V>() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public V next() {
                return entries.next().getValue();
            }
        };
    }

    @Override
    public boolean contains(@NullableDecl Object object) {
        return object != null && IteratorSupport.contains(iterator(), object);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
