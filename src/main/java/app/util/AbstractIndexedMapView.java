/*
 * Read-only map of fixed size whose subclass supplies a key-to-position map and a value for each
 * position. get looks up the position and asks valueAt, and entries are walked by a
 * MapEntryIterator3.
 */
package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractIndexedMapView<K, V> extends AbstractEntryMap<K, V> {
    public final int size;

    public AbstractIndexedMapView(int size) {
        this.size = size;
    }

    private boolean isFullSize() {
        // True when keyToIndex holds exactly size keys; only then is its key set reused as this
        // map's key set.
        return this.size == this.keyToIndex().size();
    }

    public K keyAt(int index) {
        return this.keyToIndex().keySet().asList().get(index);
    }

    @NullableDecl
    public abstract V valueAt(int index);

    @Override
    public ElementFilter<K> createKeySet() {
        return this.isFullSize()? this.keyToIndex().keySet() : super.createKeySet();
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public V get(@NullableDecl Object key) {
        Integer index = (Integer)this.keyToIndex().get(key);
        return index == null?null:this.valueAt(index.intValue());
    }

    @Override
    public UnmodifiableIterator<Map.Entry<K, V>> createEntries() {
        return new MapEntryIterator3(this);
    }

    public abstract ImmutableMap<K, Integer> keyToIndex();
}
