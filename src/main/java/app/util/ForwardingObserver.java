/*
 * ObserverBase that hands each message to the CallListener that subclasses supply through
 * delegate.
 */
package app.util;

public abstract class ForwardingObserver<ReqT> extends ObserverBase<ReqT> {
    @Override
    public abstract CallListener<ReqT> delegate();

    @Override
    public void onMessage(ReqT reqT) {
        delegate().onMessage(reqT);
    }
}
