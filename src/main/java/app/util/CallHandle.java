/*
 * Describes a cloneable call that can run synchronously or through a callback, and that can be
 * canceled and asked about its state.
 */
package app.util;

import java.io.IOException;

public interface CallHandle<T> extends Cloneable {
    Timeout3 getRequest();

    void cancel();

    Timeout2 getTimeout();

    void enqueue(ResultCallback15<T> t);

    CallHandle<T> clone();

    boolean isExecuted();

    ApiResult<T> execute() throws IOException;

    boolean isCanceled();
}
