/*
 * A list multimap whose value lists come from a supplied factory, so the caller chooses the list
 * type. The factory is transient and written by hand during serialization, followed by the backing
 * map, and readObject must restore the two in that same order.
 */
package app.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListSupplierMultimap<K, V> extends AbstractListMultimap2<K, V> {
    public static final long serialVersionUID = 0L;
    public transient Factory<? extends List<V>> supplier;

    public ListSupplierMultimap(Map<K, Collection<V>> map, Factory<? extends List<V>> supplier) {
        super(map);
        this.supplier = Preconditions6.checkNotNull(supplier);
    }

    @Override
    public Set<K> createKeySet() {
        return defaultKeySet();
    }

    @Override
    public Map<K, Collection<V>> createAsMap() {
        return defaultAsMap();
    }

    @Override // app.util.AbstractListMultimap2
    public List<V> createValues() {
        // Asks the factory for a fresh list each time a new value collection is needed.
        return this.supplier.get();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(this.supplier);
        // The backing map follows the factory, matching the read order in readObject; reading them
        // in the other order would cast the wrong object.
        stream.writeObject(backingMap());
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        this.supplier = (Factory) stream.readObject();
        // The factory is restored first, so it is in place when the map is installed.
        setMap((Map) stream.readObject());
    }
}
