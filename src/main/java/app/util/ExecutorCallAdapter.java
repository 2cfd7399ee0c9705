/*
 * Call adapter that wraps each call so its callbacks are delivered on a given executor, and
 * reports the response type it was configured with.
 */
package app.util;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public class ExecutorCallAdapter implements CallAdapter<Object, CallHandle<?>> {
    public final Retrofit retrofit;
    public final Type responseType;
    public final Executor callbackExecutor;

    public ExecutorCallAdapter(Retrofit retrofit, Type responseType, Executor callbackExecutor) {
        this.retrofit = retrofit;
        this.responseType = responseType;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public CallHandle<Object> adapt(CallHandle<Object> call) {
        // With no callback executor, the call is returned as is, so its callbacks arrive wherever
        // the call itself delivers them.
        return this.callbackExecutor != null ? new ExecutorCall<>(this.callbackExecutor, call) : call;
    }
}
