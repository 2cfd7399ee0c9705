/*
 * Gives access to an error or a result; either one may be null.
 */
package app.util;

import javax.annotation.Nullable;

public interface ResultHolder<V> {
    @Nullable
    Throwable getError();

    @Nullable
    OperationResult getResult();
}
