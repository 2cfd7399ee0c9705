/*
 * When run, removes the item from the host if the host's registry still contains it, then notifies
 * the host in either case. It locks the item's lock first and the host second.
 */
package app.util;

public class SynchronizedRemoval implements Runnable {

    public final LayoutHost host;
    public final LayoutItem item;

    public SynchronizedRemoval(final LayoutHost host, final LayoutItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void run() {
        synchronized (item.getLock()) {
            synchronized (host) {
                if (host.registry.contains(item)) {
                    host.removeLayout(item);
                }
                host.notifyChanged();
            }
        }
    }
}
