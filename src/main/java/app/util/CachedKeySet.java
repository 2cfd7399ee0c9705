package app.util;

import java.util.AbstractSet;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The key set of a {@link LastEntryCache}: walking it remembers each entry passed as the cache's last entry. */
public class CachedKeySet<K> extends AbstractSet<K> {
    public final LastEntryCache<K, ?> map;

    public CachedKeySet(LastEntryCache<K, ?> map) {
        this.map = map;
    }

    @Override
    public Iterator<K> iterator() {
        return new KeyIterator(this, LastEntryCache.accessBackingMap(this.map).entrySet().iterator());
    }

    @Override
    public int size() {
        return this.map.backingMap.size();
    }

    @Override
    public boolean contains(@NullableDecl Object key) {
        return this.map.containsEntry(key);
    }
}
