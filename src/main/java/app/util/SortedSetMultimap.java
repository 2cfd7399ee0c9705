package app.util;

/**
 * The sorted set multimap ({@link SortedValueMultimap}) under the other name the code gives it, so that each of
 * its multimaps is also read as one.
 */
public interface SortedSetMultimap<K, V> extends SortedValueMultimap<K, V> {
}
