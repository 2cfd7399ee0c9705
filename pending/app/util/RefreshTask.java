/*
 * Runnable that, when run, calls finish on the future held by its CancelableCall.
 */
package app.util;

public class RefreshTask implements Runnable {
    public final CancelableCall owner;

    public RefreshTask(CancelableCall cancelableCall) {
        this.owner = cancelableCall;
    }

    @Override
    public void run() {
        CancelableCall.getFuture(this.owner).finish();
    }
}
