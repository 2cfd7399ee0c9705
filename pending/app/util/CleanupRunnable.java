/*
 * Runnable whose run hands off to DeviceInfoCollector.syncSiteToFirestore, keeping the
 * UserExistsListener it was built with in owner.
 */
package app.util;

public class CleanupRunnable implements Runnable {
    public final UserExistsListener owner;

    public CleanupRunnable(final UserExistsListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DeviceInfoCollector.syncSiteToFirestore();
    }
}
