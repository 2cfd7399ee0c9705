/*
 * Defers the handling of one bundled request: the runnable holds a dispatcher and a request, and
 * when some thread runs it, both are passed to Dispatcher2.handle.
 */
package app.util;

public class DispatchTask13 implements Runnable {
    public final Dispatcher2 owner;
    public final TypedBundle request;

    public DispatchTask13(Dispatcher2 dispatcher, TypedBundle typedBundle) {
        this.owner = dispatcher;
        this.request = typedBundle;
    }

    @Override
    public void run() {
        Dispatcher2.handle(this.owner, this.request);
    }
}
