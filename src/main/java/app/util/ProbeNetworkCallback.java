package app.util;

import android.net.ConnectivityManager;
import android.net.Network;

/** The callback NetworkProbe registers for validated networks: tells its listener when one comes or goes. */
public class ProbeNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final BooleanListener listener;

    public ProbeNetworkCallback(BooleanListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        if (listener != null) {
            listener.onChanged(true);
        }
    }

    @Override
    public void onLost(Network network) {
        if (listener != null) {
            listener.onChanged(false);
        }
    }
}
