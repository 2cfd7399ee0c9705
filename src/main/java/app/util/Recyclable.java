/*
 * A pooled value: its size, its runtime type, the value itself, and recycle to release it.
 */
package app.util;

public interface Recyclable<Z> {
    int size();

    Class<Z> getType();

    Z get();

    void recycle();
}
