/*
 * Multimap whose values for each key live in a SortedSet made by the factory; the comparator is
 * read once from one such set and reported as the value comparator. writeFields writes the factory
 * and the backing map after the default fields, and readFields reads them back in the same order,
 * rebuilding the comparator and restoring the map through setMap.
 */
package app.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public class SortedSetMultimap2<K, V> extends AbstractMapMultimap<K, V>
{
    /**
     * Both fields are transient, so default serialization skips them; writeFields and readFields
     * handle them by hand.
     */
    public transient Factory<? extends SortedSet<V>> factory;
    public transient Comparator<? super V> comparator;

    public static final long SERIAL_VERSION = 0L;

    @Override
    public Map<K, Collection<V>> createAsMap() {
        return buildAsMap();
    }


    public SortedSetMultimap2(Map<K, Collection<V>> map,
                       Factory<? extends SortedSet<V>> factory)
    {
        super(map);
        this.factory = Preconditions6.checkNotNull(factory);
        // The factory is called once just to read its comparator, which for a SortedSet is null
        // under natural ordering.
        this.comparator = factory.get().comparator();
    }


    @Override
    public Set<K> createKeySet() {
        return buildKeySet();
    }

    @Override public SortedSet<V> createCollection() {
        return factory.get();
    }

    @Override public Comparator<? super V> valueComparator() {
        return comparator;
    }

    private void writeFields(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(factory);
        stream.writeObject(backingMap());
    }

    @SuppressWarnings("unchecked") // reading data stored by writeFields
    private void readFields(ObjectInputStream stream)
        throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        factory = (Factory<? extends SortedSet<V>>) stream.readObject();
        // The comparator is not written, so it is rebuilt from the restored factory.
        comparator = factory.get().comparator();
        // Reads must follow the write order: factory first, then map.
        Map<K, Collection<V>> map = (Map<K, Collection<V>>) stream.readObject();
        setMap(map);
    }
}
