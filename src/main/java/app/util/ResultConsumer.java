/*
 * Single-method callback that receives a ResultHolder carrying a value of type V.
 */
package app.util;

public interface ResultConsumer<V> {
    void accept(ResultHolder<V> result);
}
