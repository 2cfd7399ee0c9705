/*
 * Runnable that, each time it runs, calls refresh(false) on the refresher given at construction.
 */
package app.util;

public class RefreshTask2 implements Runnable {
    public final ConnectionCallbacks refresher;
    public final Owner sink;

    public RefreshTask2(Owner sink2, ConnectionCallbacks refresher2) {
        this.sink = sink2;
        this.refresher = refresher2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.refresher.refresh(false);
    }
}
