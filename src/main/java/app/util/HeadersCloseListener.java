package app.util;

public final class HeadersCloseListener
        extends SimpleForwardingCallListener {
    public final InterceptedCall stream;

    public HeadersCloseListener(InterceptedCall stream, CallListener delegate) {
        super(delegate);
        this.stream = stream;
    }

    @Override
    public void onHeaders(HeaderSink headers) {
        this.stream.interceptor.firstHandler.set(headers);
        super.onHeaders(headers);
    }

    @Override
    public void onClose(RpcStatus status, HeaderSink trailers) {
        this.stream.interceptor.secondHandler.set(trailers);
        super.onClose(status, trailers);
    }
}
