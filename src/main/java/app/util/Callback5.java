/*
 * Receives one TypedEntry at a time, typed by its key and value.
 */
package app.util;

public interface Callback5<K, V> {
    void accept(TypedEntry<K, V> entry);
}
