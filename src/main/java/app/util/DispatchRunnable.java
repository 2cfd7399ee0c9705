/*
 * Runnable that, when run, passes its stored int to the handler that DelayedTaskHost.getHandler
 * returns for the stored host.
 */
package app.util;

public class DispatchRunnable implements Runnable {
    public final DelayedTaskHost positions;
    public final int value;

    public DispatchRunnable(DelayedTaskHost delayedTaskPositions, int value) {
        this.positions = delayedTaskPositions;
        this.value = value;
    }

    @Override
    public void run() {
        DelayedTaskHost.getHandler(this.positions).dispatch(this.value);
    }
}
