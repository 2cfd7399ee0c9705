package app.util;

public final class HeadersCloseListener
        extends ForwardingListener {
    public final StreamState stream;

    public HeadersCloseListener(StreamState stream, WebSocketListener delegate) {
        super(delegate);
        this.stream = stream;
    }

    @Override
    public void onHeaders(TypedBundle headers) {
        this.stream.holder.headers.set(headers);
        super.onHeaders(headers);
    }

    @Override
    public void onClose(RpcStatus status, TypedBundle trailers) {
        this.stream.holder.trailers.set(trailers);
        super.onClose(status, trailers);
    }
}
