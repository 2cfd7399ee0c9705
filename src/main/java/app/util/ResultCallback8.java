package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Told the outcome of a future: its value, or the failure it ended with. */
public interface ResultCallback8<V> {
    void onSuccess(@NullableDecl V result);

    void onFailure(Throwable t);
}
