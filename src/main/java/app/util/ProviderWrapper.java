/*
 * get() passes the wrapped provider to MemoizingSupplier.ofCaching on each call; wrap() runs the
 * provider through NullChecks.checkNotNull first.
 */
package app.util;

public final class ProviderWrapper<T> implements ValueProvider<LazyValue<T>> {
    public final ValueProvider<T> provider;

    public ProviderWrapper(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    public LazyValue<T> get() {
        return MemoizingSupplier.ofCaching(this.provider);
    }

    public static <T> ValueProvider<LazyValue<T>> wrap(ValueProvider<T> provider) {
        return new ProviderWrapper<>(NullChecks.checkNotNull(provider));
    }
}
