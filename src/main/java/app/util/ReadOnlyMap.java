package app.util;

/** An immutable map whose key set, entry set and values are views computed from its entries. */
public abstract class ReadOnlyMap<K, V> extends ImmutableMap<K, V> {
}
