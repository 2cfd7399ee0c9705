package app.util;

public final class ValueHolder {
    public final Object value;

    public static Object getValue(ValueHolder valueHolder) {
        return valueHolder.value;
    }

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
