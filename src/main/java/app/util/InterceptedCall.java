package app.util;

/**
 * The call {@link ClientInterceptor} hands out: at each start it clears its two holders, then keeps the headers the
 * server sends in the first and the trailers it closes with in the second ({@link HeadersCloseListener}).
 */
public final class InterceptedCall<ReqT, RespT> extends ForwardingClientCall2<ReqT, RespT> {
    public final ClientInterceptor interceptor;
    public final ClientCall2<ReqT, RespT> call;

    public InterceptedCall(ClientInterceptor interceptor, ClientCall2<ReqT, RespT> call) {
        this.interceptor = interceptor;
        this.call = call;
    }

    @Override
    public ClientCall2<ReqT, RespT> delegate() {
        return call;
    }

    @Override
    public void start(CallListener<RespT> responseListener, TypedBundle headers) {
        interceptor.firstHandler.set(null);
        interceptor.secondHandler.set(null);
        super.start(new HeadersCloseListener(this, responseListener), headers);
    }
}
