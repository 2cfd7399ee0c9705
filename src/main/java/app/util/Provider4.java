/*
 * Converts an arbitrary object to T, or supplies a fallback value.
 */
package app.util;

public interface Provider4<T> {
    T adapt(Object value);

    T fallback();
}
