/*
 * Exposes a SetWrapper2 map through the Mbr interface by forwarding every lookup, load, write,
 * removal, size and cleanup call to the one localCache, so the adapter holds no entries itself.
 * Statistics are not stored here but gathered on each EsP call from the map's counters. jQn
 * returns localCache itself, so writes through that ConcurrentMap view reach the same entries the
 * other methods see.
 */
package app.util;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class CacheAdapter<K, V> implements Mbr<K, V>, Serializable {
    public static final long SERIAL_VERSION = 1;
    public final SetWrapper2<K, V> localCache;

    public CacheAdapter(SetWrapper2<K, V> setWrapper2) {
        this.localCache = setWrapper2;
    }

    public CacheAdapter(Vbr<? super K, ? super V> cacheBuilder) {
        // Builds the backing map from a Vbr, passing null as its second argument.
        this(new SetWrapper2<K, V>(cacheBuilder, null));
    }

    @Override
    @NullableDecl
    public V bKn(Object obj) {
        return this.localCache.find(obj);
    }

    @Override
    public V Hpn(K k, Callable<? extends V> callable) throws ExecutionException {
        // A null loader is rejected before the map is touched; otherwise it is wrapped in a
        // CallableTask4 bound to this adapter and handed to getOrLoad.
        Preconditions6.checkNotNull(callable);
        return this.localCache.getOrLoad(k, new CallableTask4(this, callable));
    }

    @Override
    public GXr<K, V> Hyn(Iterable<?> iterable) {
        return this.localCache.getAllPresentEntries(iterable);
    }

    @Override
    public void iwP(K k, V v) {
        this.localCache.put(k, v);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        this.localCache.putAll(map);
    }

    @Override
    public void hJn(Object obj) {
        // Null keys are rejected before remove is reached.
        Preconditions6.checkNotNull(obj);
        this.localCache.remove(obj);
    }

    @Override
    public void oJn(Iterable<?> iterable) {
        this.localCache.removeAll(iterable);
    }

    @Override
    public void dJn() {
        this.localCache.clear();
    }

    @Override
    public long size() {
        return this.localCache.longSize();
    }

    @Override
    public ConcurrentMap<K, V> jQn() {
        return this.localCache;
    }

    @Override
    public Ebr EsP() {
        CounterSet counterSet = new CounterSet();
        // The map-level statsSegment goes into the fresh CounterSet first, then each segment's
        // counters in array order, and only then is the set turned into the returned Ebr.
        counterSet.copyFrom(this.localCache.statsSegment);
        for (Wbr<K, V> segment : this.localCache.segments) {
            counterSet.copyFrom(segment.counters);
        }
        return counterSet.toCacheStats();
    }

    @Override
    public void PLn() {
        this.localCache.runCleanup();
    }

    public Object toSerializationProxy() {
        return new dyU<>(this.localCache);
    }
}
