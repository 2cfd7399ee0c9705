/*
 * Forwards start and sendMessage unchanged to the call that the subclass returns from delegate().
 * delegate() is called on every forwarded call, not cached.
 */
package app.util;

public abstract class ForwardingClientCall2<ReqT, RespT> extends ForwardingCall<ReqT, RespT> {

    /**
     * Returns the call this is forwarding to.
     */
    @Override
    public abstract ClientCall2<ReqT, RespT> delegate();

    @Override
    public void start(CallListener<RespT> responseListener, TypedBundle headers) {
        delegate().start(responseListener, headers);
    }

    @Override
    public void sendMessage(ReqT message) {
        delegate().sendMessage(message);
    }
}
