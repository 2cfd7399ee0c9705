/*
 * Multimap interface combining filtered and set-valued views, exposing its filtered multimap.
 */
package app.util;

public interface BidirectionalMap<K, V> extends FilteredMultimap<K, V>, SetValuedMultimap<K, V> {
  SetValuedMultimap<K, V> getFilteredMultimap();
}
