package app.util;

/**
 * A value source handed on through a wrapper ({@link Adapters#wrap}): each read asks the wrapped source
 * again, so the wrapper follows the source's value as it changes.
 */
public class WrappedSource<T extends ValueSource> implements ValueSource {
    public final T source;

    public WrappedSource(T source) {
        if (source == null) {
            throw new NullPointerException("source");
        }
        this.source = source;
    }

    @Override
    public double getValue() {
        return source.getValue();
    }
}
