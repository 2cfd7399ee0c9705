/*
 * Forwards readiness, cancellation, flow control, headers, compression, encoding and start to the
 * call that a subclass supplies.
 */
package app.util;

/** A server call that hands all but its messages and its method on to another call. */
public abstract class ServerCallListener<ReqT, RespT> extends ClientCall<ReqT, RespT> {
    /**
     * Read again on every forwarded method and never cached here, so a subclass decides which call
     * receives each one.
     */
    public abstract ClientCall<?, ?> getNextListener();

    @Override
    public boolean isReady() {
        return getNextListener().isReady();
    }

    @Override
    public boolean isCancelled() {
        return getNextListener().isCancelled();
    }

    @Override
    public void request(int numMessages) {
        // The requested message count passes through unchanged.
        getNextListener().request(numMessages);
    }

    @Override
    public void sendHeaders(TypedBundle headers) {
        getNextListener().sendHeaders(headers);
    }

    @Override
    public void setMessageCompression(boolean enabled) {
        getNextListener().setMessageCompression(enabled);
    }

    @Override
    public void setMessageEncoding(String encoding) {
        getNextListener().setMessageEncoding(encoding);
    }

    @Override
    public void start(RpcStatus status, TypedBundle metadata) {
        // The status and metadata are handed on as given.
        getNextListener().start(status, metadata);
    }
}
