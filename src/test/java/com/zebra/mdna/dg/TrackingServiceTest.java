/*
 * Starts TrackingService under Robolectric and inspects what it leaves behind: the receivers it
 * registers on the application, and the values recorded in the DeviceStateManager singleton. One
 * test finds the screen-off receiver and feeds it a broadcast, expecting the last screen-off,
 * unlock and use times to be no earlier than the moment before the call. The other sets up the
 * Wi-Fi and connectivity shadows so that a DeliveryReportMonitor check records a BSSID while on
 * Wi-Fi. A second check must then record none once the active network reports only cellular
 * transport.
 */
package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.util.DeliveryReportMonitor;
import app.util.DeviceStateManager;
import app.util.TrackingReceiver2;

import com.google.firebase.FirebaseApp;
import com.zebra.mdna.dg.dlr.receiver.UserPresentBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;


/** J12, J17: the tracking service registers its receivers; screen-off, unlock and use are recorded. */
@RunWith(RobolectricTestRunner.class)
public class TrackingServiceTest {

    /** Actions are hidden strings: "" at run time. */
    private static final String HIDDEN = "";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Drops any Firebase app left by another test in the same process before the service is
        // created.
        FirebaseApp.clearInstancesForTest();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)); // the device always holds one
    }

    /**
     * Scans the shadow application's registrations in order and returns the first receiver of the
     * given class whose intent filter lists the action, or null if none does.
     */
    private BroadcastReceiver registered(Class<?> type, String action) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(wrapper.getBroadcastReceiver()) && wrapper.getIntentFilter().hasAction(action)) {
                return wrapper.getBroadcastReceiver();
            }
        }
        return null;
    }

    @Test
    public void registersItsReceiversAndRecordsScreenOffUnlockAndUse() {
        // create() alone runs onCreate, and the assertions below expect the receivers to be
        // registered and serviceRunning set by then.
        Robolectric.buildService(TrackingService.class).create();
        assertTrue(TrackingService.serviceRunning);
        assertNotNull(registered(TrackingReceiver2.class, Intent.ACTION_TIME_TICK));
        BroadcastReceiver screen = registered(UserPresentBroadcastReceiver.class, Intent.ACTION_SCREEN_OFF);
        assertNotNull(screen);

        DeviceStateManager state = DeviceStateManager.getInstance();
        // Taken before the broadcast so each recorded time can be checked against it; a time left
        // from before the call would fail the check.
        long before = System.currentTimeMillis();
        // The receiver compares the action with its hidden names ("" at run time): the action it computes.
        screen.onReceive(app, new Intent(HIDDEN));
        // A single broadcast is expected to update all three timestamps, not only the screen-off
        // one.
        assertTrue(state.getDeviceLastScreenOff() >= before);
        assertTrue(state.getDeviceLastUnlocked() >= before);
        assertTrue(state.getDeviceLastUsed() >= before);
    }

    @Test
    public void dlrReportNamesNoAccessPointOnceTheDeviceLeavesWifi() {
        Robolectric.buildService(TrackingService.class).create();
        // A connection in the COMPLETED supplicant state with a set BSSID is what the first check
        // is expected to report.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // runAllChecks is called directly, so the BSSID it records can be asserted on the next
        // line.
        DeliveryReportMonitor.getInstance().runAllChecks();
        assertEquals("00:11:22:33:44:55", DeviceStateManager.getInstance().getBssid());

        // A fresh capabilities object with only cellular transport replaces the Wi-Fi one while
        // the Wi-Fi connection info stays as set, so the null BSSID follows from the transport
        // change alone.
        capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        DeliveryReportMonitor.getInstance().runAllChecks();
        assertNull(DeviceStateManager.getInstance().getBssid());
    }
}
