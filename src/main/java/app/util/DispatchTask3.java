/*
 * Runnable that, when run, asks its request's dispatcher to dispatch that same request.
 */
package app.util;

public class DispatchTask3 implements Runnable {
    public final DispatchRequest owner;

    public DispatchTask3(DispatchRequest request) {
        this.owner = request;
    }

    @Override
    public void run() {
        (this.owner).dispatcher.dispatch(this.owner);
    }
}
