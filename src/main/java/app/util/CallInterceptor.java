package app.util;

/** Creates the stream of a call, possibly around the next interceptor's. */
public interface CallInterceptor {
    StateHandler intercept(Method2<?, ?> method, CallConfig options, TypedBundle headers, CallScope scope);
}
