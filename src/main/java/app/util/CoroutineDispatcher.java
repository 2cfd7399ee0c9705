package app.util;

/** The base of a dispatcher, keyed by the context key it is given. */
public abstract class CoroutineDispatcher {
    public final Object key;

    protected CoroutineDispatcher(Object key) {
        this.key = key;
    }
}
