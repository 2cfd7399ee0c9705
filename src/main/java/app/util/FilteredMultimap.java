package app.util;

import java.util.Map;

/** A multimap view holding the entries of another multimap that an entry predicate accepts. */
public interface FilteredMultimap<K, V> extends Multimap<K, V> {

    Multimap<K, V> getFilteredMultimap();

    Matcher3<? super Map.Entry<K, V>> getEntryPredicate();
}
