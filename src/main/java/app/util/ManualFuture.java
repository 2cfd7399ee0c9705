/*
 * Gives callers a factory and overrides that forward setValue, setException and setFuture to
 * AbstractSettable unchanged, so the result is set from outside.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An {@link AbstractSettable} whose value can be set externally.
 */
public final class ManualFuture<V> extends AbstractSettable<V> {

    public static <V> ManualFuture<V> create() {
        return new ManualFuture<V>();
    }

    @Override
    public boolean setValue(@NullableDecl V value) {
        return super.setValue(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ComputedFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
