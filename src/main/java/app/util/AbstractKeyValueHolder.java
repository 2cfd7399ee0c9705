/*
 * Declares an empty abstract base class with type parameters K and V.
 */
package app.util;

public abstract class AbstractKeyValueHolder<K, V> {
}
