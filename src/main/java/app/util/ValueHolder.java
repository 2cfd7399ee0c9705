/*
 * Holds one final value, which can also be read through a static getter.
 */
package app.util;

public final class ValueHolder<V> {
    public final V value;

    public static Object getValue(ValueHolder valueHolder) {
        return valueHolder.value;
    }

    public ValueHolder(V obj) {
        this.value = obj;
    }
}
