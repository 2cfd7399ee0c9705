/*
 * Runs a listener's close callback inside the context taken from the owning writer, passing the
 * stored status and a new empty bundle.
 */
package app.util;

public class CloseTask extends ScopedRunnable {
    public final LogWriter owner;
    public final CallListener listener;
    public final RpcStatus key;
    public CloseTask(LogWriter owner, CallListener listener, RpcStatus key) {
        super(LogWriter.contextOf(owner));
        this.owner = owner;
        this.listener = listener;
        this.key = key;
    }
    @Override
    public void runScoped() {
        listener.onClose(key, new TypedBundle());
    }
}
