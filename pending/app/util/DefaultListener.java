/*
 * Relays connection callbacks to an owning host. Only closing does anything: it asks the host's
 * helper to refresh. Change, event and reset notifications are ignored.
 */
package app.util;

public class DefaultListener implements ConnectionCallbacks {
    public final ManagedChannelHost owner;

    public DefaultListener(ManagedChannelHost owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClose() {
        ManagedChannelHost.getHelper(this.owner).refresh();
    }

    @Override
    public void onChanged(boolean z) {
    }

    @Override
    public void onEvent(ErrorReporter2 error) {
    }

    @Override
    public void onReset() {
    }
}
