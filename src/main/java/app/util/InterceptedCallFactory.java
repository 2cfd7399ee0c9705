/*
 * newCall passes the call, its headers and the next factory to the interceptor. The interceptor
 * decides whether and how to reach next, and the listener it returns is the result. The
 * interceptor must not be null; next is not checked.
 */
package app.util;

/** A call handler with an interceptor in front of it. */
public final class InterceptedCallFactory<ReqT, RespT> implements CallFactory<ReqT, RespT> {
    public final ChannelInterceptor interceptor;
    public final CallFactory<ReqT, RespT> next;

    public InterceptedCallFactory(ChannelInterceptor interceptor, CallFactory<ReqT, RespT> next) {
        this.interceptor = java.util.Objects.requireNonNull(interceptor);
        this.next = next;
    }

    public static <ReqT, RespT> InterceptedCallFactory<ReqT, RespT> create(ChannelInterceptor interceptor,
            CallFactory<ReqT, RespT> next) {
        return new InterceptedCallFactory<>(interceptor, next);
    }

    @Override
    public CallListener<ReqT> newCall(ClientCall<ReqT, RespT> call, TypedBundle headers) {
        return interceptor.interceptCall(call, headers, next);
    }
}
