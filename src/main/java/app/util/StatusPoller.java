package app.util;

/** Turns the scanner's own alert feature (virtual tether) on or off through its notification device. */
public class StatusPoller {
    public boolean enabled;

    public synchronized void enableFeature() {
        enabled = ConnectionHub.getInstance().setParams(BundleBuilder2.buildEnableBundle(true));
    }

    public synchronized void disableFeature() {
        ConnectionHub.getInstance().setParams(BundleBuilder2.buildEnableBundle(false));
        enabled = false;
    }
}
