/*
 * Finishes the owner unless it is already marked finished, setting the flag before calling finish
 * so later runs return early.
 */
package app.util;

public final class CallbackRunnable5 implements Runnable {

    public final PlayerState owner;

    public CallbackRunnable5(final PlayerState owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (PlayerState.isFinished(this.owner)) {
            return;
        }
        PlayerState.setFinished(this.owner, true);
        PlayerState.finish(this.owner);
    }

}
