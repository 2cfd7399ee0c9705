/*
 * Asks the owner's network monitor to refresh whenever a network becomes available or stops being
 * blocked. The monitor is looked up through Host on every callback rather than kept in a field.
 */
package app.util;

import android.net.ConnectivityManager;
import android.net.Network;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final Host owner;

    public NetworkStateCallback(final Host owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        Host.getNetworkMonitor(this.owner).refresh();
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        // Only the unblocked transition refreshes; a network becoming blocked triggers nothing.
        if (!blocked) {
            Host.getNetworkMonitor(this.owner).refresh();
        }
    }

}
