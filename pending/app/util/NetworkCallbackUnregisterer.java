/*
 * Defers removal of a network callback: when run, it asks the host's connectivity manager to
 * unregister the callback captured at construction.
 */
package app.util;

public class NetworkCallbackUnregisterer implements Runnable {
    public final NetworkStateCallback callback;
    public final Host host;


    public NetworkCallbackUnregisterer( Host host,
                                        NetworkStateCallback networkCallback) {
        this.host = host;
        this.callback = networkCallback;
    }

    @Override
    public void run() {
        Host.getConnectivityManager(this.host).unregisterNetworkCallback(this.callback);
    }
}
