/*
 * Holds a handler and a key so that running this task later calls the handler's dispatch method
 * with that key; the owner is only stored.
 */
package app.util;

public class CallbackRunnable4 implements Runnable {
    public final Presenter owner;
    public final Sink2 handler;
    public final String key;

    public CallbackRunnable4(Presenter owner, Sink2 handler, String key) {
        this.owner = owner;
        this.handler = handler;
        this.key = key;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.handler.dispatch(this.key);
    }
}
