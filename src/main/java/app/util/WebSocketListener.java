package app.util;

/** A client call listener that receives headers and trailers as {@link HeaderSink}s. */
public abstract class WebSocketListener<T> extends CallListener<T> {
    public void onHeaders(HeaderSink headers) {
    }

    public void onClose(RpcStatus status, HeaderSink trailers) {
    }

    @Override
    public void onHeaders(TypedBundle headers) {
        onHeaders(HeaderSink.of(headers));
    }

    @Override
    public void onClose(RpcStatus status, TypedBundle trailers) {
        onClose(status, HeaderSink.of(trailers));
    }
}
