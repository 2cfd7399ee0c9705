package app.util;

/** A client call listener that hands headers, messages, readiness and close on to the listener it is given. */
public class SimpleForwardingCallListener<RespT> extends CallListener<RespT> {
    public final CallListener<RespT> delegate;

    public SimpleForwardingCallListener(CallListener<RespT> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onHeaders(TypedBundle headers) {
        delegate.onHeaders(headers);
    }

    @Override
    public void onMessage(RespT message) {
        delegate.onMessage(message);
    }

    @Override
    public void onClose(RpcStatus status, TypedBundle trailers) {
        delegate.onClose(status, trailers);
    }

    @Override
    public void onReady() {
        delegate.onReady();
    }
}
