/*
 * When run, calls dispatch(true) on the callback supplied at construction, on whatever thread
 * executes this runnable.
 */
package app.util;

public class UpdateRunnable implements Runnable {
    public final Owner context;
    public final ConnectionCallbacks callback;

    public UpdateRunnable(Owner context, ConnectionCallbacks callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dispatch(true);
    }
}
