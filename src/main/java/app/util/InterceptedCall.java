package app.util;

/**
 * The call {@link ClientInterceptor} hands out: at each start it clears its two holders, then keeps the headers the
 * server sends in the first and the trailers it closes with in the second.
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
        super.start(new CapturingListener<>(interceptor, responseListener), headers);
    }

    /** Forwards to the caller's listener, keeping headers and trailers on the way. */
    static final class CapturingListener<RespT> extends WebSocketListener<RespT> {
        final ClientInterceptor interceptor;
        final CallListener<RespT> delegate;

        CapturingListener(ClientInterceptor interceptor, CallListener<RespT> delegate) {
            this.interceptor = interceptor;
            this.delegate = delegate;
        }

        @Override
        public void onHeaders(HeaderSink headers) {
            interceptor.firstHandler.set(headers);
            delegate.onHeaders(headers);
        }

        @Override
        public void onMessage(RespT message) {
            delegate.onMessage(message);
        }

        @Override
        public void onClose(RpcStatus status, HeaderSink trailers) {
            interceptor.secondHandler.set(trailers);
            delegate.onClose(status, trailers);
        }

        @Override
        public void onReady() {
            delegate.onReady();
        }
    }
}
