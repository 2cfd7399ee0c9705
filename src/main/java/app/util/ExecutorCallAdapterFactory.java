/*
 * Supplies a call adapter for service methods whose raw return type is CallHandle, giving it the
 * Retrofit instance, the response type and the executor for callbacks.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.SkipCallbackExecutor;

/** Adapts service methods that return {@link CallHandle}: callbacks run on the callback executor. */
public final class ExecutorCallAdapterFactory extends CallAdapterFactory {

    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null leaves other return types to other factories. A raw CallHandle without a
        // type argument is rejected.
        if (getRawType(returnType) != CallHandle.class) return null;
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // For CallHandle<? extends Foo>, this gives Foo.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Methods annotated with SkipCallbackExecutor get a null executor instead of
        // callbackExecutor.
        Executor executor = ParameterException.isAnnotationPresent(annotations, SkipCallbackExecutor.class)
                ? null : callbackExecutor;
        return new ExecutorCallAdapter(retrofit, responseType, executor);
    }
}
