/*
 * Narrows a filtered multimap view over a BidirectionalMap to set-typed results. It passes the
 * backing map and entry matcher to the parent class and casts each collection the parent returns
 * from get, removeAll, replaceValues and entries to a Set.
 */
package app.util;

import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class FilteredSetMultimap<K, V> extends AbstractFilteredMultimap<K, V> implements FilteredSetView<K, V> {

    public FilteredSetMultimap(BidirectionalMap<K, V> together, Matcher3<? super Map.Entry<K, V>> kVMatcher3) {
      super(together, kVMatcher3);
    }
    @Override
    public BidirectionalMap<K, V> getFilteredMultimap() {
      return (BidirectionalMap<K, V>) multimap;
    }
    @Override
    public Set<V> get(K key) {
      return (Set<V>) super.get(key);
    }

  @Override
    public Set<V> removeAll(Object key) {
      return (Set<V>) super.removeAll(key);
    }

    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values) {
      return (Set<V>) super.replaceValues(key, values);
    }

    @Override
    public Set<Map.Entry<K, V>> createEntries() {
      // The entry set is the backing map's entries filtered by getEntryPredicate(), so it holds
      // only entries that pass the matcher.
      return Sets.filter(getFilteredMultimap().entries(), getEntryPredicate());
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
      return (Set<Map.Entry<K, V>>) super.entries();
    }
  }
