/*
 * Wraps elements of one type in releasable suppliers and reports that type.
 */
package app.util;

public interface TypeHandler<T> {
    ReleasableSupplier<T> wrap(T element);
    Class<T> getType();
}
