/*
 * Runnable that, when run, hands the stored DispatchRequest to the target the host supplies, so
 * resolving the request can wait until an executor runs it.
 */
package app.util;

public class DispatchTask10 implements Runnable {
    public final DispatchRequest request;
    public final DelayedTaskHost host;

    @Override
    public void run() {
        DelayedTaskHost.getTarget(this.host).resolve(this.request);
    }

    public DispatchTask10(DelayedTaskHost delayedTaskHost, DispatchRequest dispatchRequest) {
        this.host = delayedTaskHost;
        this.request = dispatchRequest;
    }
}
