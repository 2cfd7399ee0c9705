/*
 * Forwards each outgoing response message to the listener returned by delegate(), which every
 * concrete subclass must supply.
 */
package app.util;

public abstract class DelegatingCallListener<ReqT, RespT>
        extends ServerCallListener<ReqT, RespT> {

    @Override
    public void sendMessage(RespT message) {
        delegate().sendMessage(message);
    }

    @Override
    public abstract bkU<ReqT, RespT> delegate();

}
