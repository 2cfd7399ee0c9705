/*
 * Call listener that saves the received headers, and on close the trailers, into the intercepted
 * call's interceptor holders, each wrapped by HeaderSink.of, and then forwards the event to its
 * delegate.
 */
package app.util;

public final class HeadersCloseListener
        extends SimpleForwardingCallListener {
    public final InterceptedCall stream;

    public HeadersCloseListener(InterceptedCall stream, CallListener delegate) {
        super(delegate);
        this.stream = stream;
    }

    @Override
    public void onHeaders(TypedBundle headers) {
        this.stream.interceptor.firstHandler.set(HeaderSink.of(headers));
        // The headers are stored before forwarding, so the holder is already set when the delegate
        // sees the event.
        super.onHeaders(headers);
    }

    @Override
    public void onClose(RpcStatus status, TypedBundle trailers) {
        this.stream.interceptor.secondHandler.set(HeaderSink.of(trailers));
        super.onClose(status, trailers);
    }
}
