/*
 * Defers a call to Dispatcher2.dispatch for the owner, using the position captured at
 * construction, to whichever thread runs this Runnable.
 */
package app.util;

public class OwnerTaskRunnable implements Runnable {

    public final Dispatcher2 owner;
    public final int position;

    public OwnerTaskRunnable(Dispatcher2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        Dispatcher2.dispatch(owner, position);
    }

}
