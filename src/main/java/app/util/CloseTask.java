package app.util;

public class CloseTask extends ScopedRunnable {
    public final Owner owner;
    public final WebSocketListener listener;
    public final ErrorReporter2 key;
    public CloseTask(Owner owner, WebSocketListener listener, ErrorReporter2 key) {
        super(Owner.trackerOf(owner));
        this.owner = owner;
        this.listener = listener;
        this.key = key;
    }
    @Override
    public void runScoped() {
        listener.onClose(key, new TypedBundle());
    }
}
