/*
 * Supplies one fixed value, possibly null, on every get; release does nothing, so the value stays
 * held.
 */
package app.util;

public final class ValueHolder4 implements ReleasableSupplier<Object> {
    public final Object value;

    public ValueHolder4(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public void release() {
    }
}
