/*
 * Runnable that marks the holder's owner busy in EventRegistry and then dispatches a status,
 * response info and bundle to that owner's dispatcher.
 */
package app.util;

public class RequestRunnable2 implements Runnable {
    public final ListenerHolder holder;
    public final RpcStatus status;
    public final ResponseInfo info;
    public final TypedBundle bundle;

    public RequestRunnable2(ListenerHolder holder, RpcStatus status, ResponseInfo info, TypedBundle bundle) {
        this.holder = holder;
        this.status = status;
        this.info = info;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // The busy flag is set before dispatch, so the dispatcher already sees it set.
        EventRegistry.setBusy(this.holder.owner, true);
        EventRegistry.getDispatcher(this.holder.owner).dispatch(this.status, this.info, this.bundle);
    }
}
