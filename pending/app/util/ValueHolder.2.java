package app.util;

public final class ValueHolder implements ReleasableSupplier<Object> {
    public final Object value;

    public ValueHolder(Object value) {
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
