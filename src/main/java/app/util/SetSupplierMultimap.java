package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** A set multimap over a given map whose value sets come from a factory. */
public class SetSupplierMultimap<K, V> extends BaseMultimap<K, V> {
    public final Factory<? extends Set<V>> factory;

    public SetSupplierMultimap(Map<K, Collection<V>> map, Factory<? extends Set<V>> factory) {
        super(map);
        this.factory = Preconditions6.checkNotNull(factory);
    }

    @Override
    public Set<V> createCollection() {
        return this.factory.get();
    }
}
