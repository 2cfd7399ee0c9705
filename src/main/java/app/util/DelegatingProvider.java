package app.util;

public final class DelegatingProvider<T> implements Callback6<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        // Calling get before setDelegate fails fast instead of returning null.
        if (this.delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }

    @Deprecated
    public void setDelegateDeprecated(Provider<T> delegate) {
        setDelegate(this, delegate);
    }

    public static <T> void setDelegate(Provider<T> binding, Provider<T> delegate) {
        Checks.checkNotNull(delegate);
        // The cast assumes the binding is a DelegatingProvider; any other Provider throws
        // ClassCastException.
        DelegatingProvider<T> delegatingProvider = (DelegatingProvider<T>) binding;
        // A delegate, once bound, cannot be replaced.
        if (delegatingProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegatingProvider.delegate = delegate;
    }

    public Provider<T> getDelegate() {
        return Checks.checkNotNull(delegate);
    }
}
