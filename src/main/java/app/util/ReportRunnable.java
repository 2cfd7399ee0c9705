/*
 * Passes dimensions and the host's primary and secondary values to the host's listener, then
 * refreshes the host. Nothing is sent when the host is not active.
 */
package app.util;

public final class ReportRunnable implements Runnable
{
    public final SessionHost host;
    public final ImageDimensions dimensions;

    public ReportRunnable(final SessionHost host, final ImageDimensions dimensions, final ReportToken token) {
        this(host, dimensions);
    }

    public ReportRunnable(final SessionHost host, final ImageDimensions dimensions) {
        this.host = host;
        this.dimensions = dimensions;
    }

    @Override
    public void run() {
        // Stops early so that a host that is no longer active gets neither listener callbacks nor
        // a refresh.
        if (!SessionHost.isActive(host)) {
            return;
        }
        SessionHost.getListener(host).onDimensions(dimensions);
        SessionHost.getListener(host).setPrimary(host.getPrimary());
        SessionHost.getListener(host).setSecondary(host.getSecondary());
        host.refresh();
    }
}
