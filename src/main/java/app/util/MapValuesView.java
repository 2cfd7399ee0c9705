/*
 * Live collection of a FilteredMultimap's values. Iteration, contains, size and clear go to the
 * filtered map. Removals instead scan the entries of the multimap returned by getFilteredMultimap
 * and touch only entries that pass getEntryPredicate, so entries the filter hides are left alone.
 */
package app.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapValuesView<K, V> extends AbstractCollection<V> {

  public final FilteredMultimap<K, V> map;

  public MapValuesView(FilteredMultimap<K, V> map) {
    this.map = NullChecks.checkNotNull(map);
  }

  @Override
  public Iterator<V> iterator() {
    return EntryIterators.valueIterator(map.entries().iterator());
  }

  @Override
  public boolean contains(@NullableDecl Object o) {
    return map.containsValue(o);
  }

  @Override
  public int size() {
    return map.size();
  }

  @Override
  public boolean remove(@NullableDecl Object o) {
    // Stops at the first matching entry, so with a value present twice only one occurrence is
    // removed.
    Matcher3<? super Map.Entry<K, V>> entryPredicate = map.getEntryPredicate();
    Iterator<Map.Entry<K, V>> entryIterator = map.getFilteredMultimap().entries().iterator();
    while (entryIterator.hasNext()) {
      Map.Entry<K, V> entry = entryIterator.next();
      if (entryPredicate.test(entry) && EqualityUtil.equal(entry.getValue(), o)) {
        entryIterator.remove();
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    return ArrayUtils2.removeIf(
        map.getFilteredMultimap().entries(),
        Matchers.bothOf(
            map.getEntryPredicate(),
            EntryIterators.valuePredicate(Matchers.collectionOf(c))));
  }

  @Override
  public boolean retainAll(Collection<?> c) {
    // Removes every visible entry whose value is not in c; entries failing the predicate stay even
    // if their value is outside c.
    return ArrayUtils2.removeIf(
        map.getFilteredMultimap().entries(),
        Matchers.bothOf(
            map.getEntryPredicate(),
            EntryIterators.valuePredicate(Matchers.negate(Matchers.collectionOf(c)))));
  }

  @Override public void clear() {
    map.clear();
  }
}
