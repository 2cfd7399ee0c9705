package app.util;

/** A container of keys and values kept in serialized form, which builds the container again when read. */
public interface KeyValueContainer<K, V> {
    Object rebuild();
}
