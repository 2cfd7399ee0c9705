/*
 * Drives two connectivity monitors under Robolectric. The first test registers NetworkMonitor's
 * receiver with onStart and fires its own filter action three times: on the default network, on a
 * disconnected one, and after onStop. It expects the listener to hear a single change, false. The
 * second test starts the NetworkMonitor2 singleton and stops it twice with strict unregistration
 * on. It expects the callback to be gone and the shadow to have logged nothing.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** The connectivity monitors: while started, the receiver tells the listener when the connection comes or goes; a stop lets go of the callback. */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void onlyAChangeOfConnectivityReachesTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> changes = new ArrayList<>();
        NetworkMonitor monitor = new NetworkMonitor(app, changes::add);
        monitor.onStart();
        // the action the monitor registered for (a hidden string)
        Intent broadcast = new Intent(shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver() == monitor.networkReceiver).findFirst().get().getIntentFilter().getAction(0));

        // On Robolectric's default connected network this broadcast is no change, so the final
        // list shows it added nothing.
        app.sendBroadcast(broadcast);
        shadowOf(app.getMainLooper()).idle();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Switches the active network to a disconnected Wi-Fi one, so the next broadcast carries
        // the change the listener should hear.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(broadcast);
        shadowOf(app.getMainLooper()).idle();
        // After onStop the receiver no longer counts, so the third broadcast must leave the list
        // at its single entry.
        monitor.onStop();
        app.sendBroadcast(broadcast);
        shadowOf(app.getMainLooper()).idle();

        assertEquals(List.of(false), changes);
    }

    @Test
    public void aSecondStopDoesNotUnregisterTheCallbackAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        // In strict mode the shadow reacts to unregistering a callback it doesn't hold, so a
        // second stop that unregistered again would show up.
        connectivity.setStrictUnregistration(true);
        NetworkMonitor2.INSTANCE.start(app);
        // start registers exactly one network callback.
        assertEquals(1, connectivity.getNetworkCallbacks().size());
        NetworkMonitor2.INSTANCE.stop();
        NetworkMonitor2.INSTANCE.stop(); // older Android versions throw on a callback unregistered already, newer ones log it
        assertTrue(connectivity.getNetworkCallbacks().isEmpty());
        // An empty log under the shadow's tag shows the second stop made no unregister call.
        assertTrue(ShadowLog.getLogsForTag("ShadowConnectivityManager").isEmpty());
    }
}
