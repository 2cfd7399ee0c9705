package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.zebra.mdna.dg.MainActivity;
import com.zebra.mdna.dg.PowerConnectionReceiver;
import com.zebra.mdna.dg.TrackingRefreshTest;
import com.zebra.mdna.dg.TrackingService;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.service.BeaconService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** J22: the device ranges the beacons of devices to be found; a device to be found advertises its own beacon. */
@RunWith(RobolectricTestRunner.class)
public class BeaconJobTest {
    static final String UUID = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BeaconNotifier.instance = null;
        BeaconSync.started = false;
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("project").build());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The library's scanning service, bound by the beacon manager (its binder answers the manager's messages);
        // only for its intent, so that the tracking service's other bindings get none.
        BeaconService service = Robolectric.setupService(BeaconService.class);
        Intent beaconService = new Intent(app, BeaconService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(beaconService,
                new ComponentName(app, BeaconService.class), service.onBind(beaconService));
    }

    /**
     * Runs the main looper's events. The signed-in service's other listeners read values of another type under the
     * hidden key "" than the last write there and stop with a ClassCastException; the rest run on.
     */
    static void idle() {
        for (int i = 0; i < 20; i++) {
            try {
                ShadowLooper.idleMainLooper();
                return;
            } catch (ClassCastException hiddenKeyStop) {
                // next event
            }
        }
    }

    /** This device's own document in the customer's devices, where the finder's set-to-find puts its state. */
    void deviceState(DocumentReference device, long value) {
        Map<String, Object> state = new HashMap<>();
        state.put("beaconUUID", UUID);
        state.put("deviceState", value);
        device.set(state);
        idle();
    }

    @Test
    public void aDeviceToBeFoundAdvertisesItsBeaconUntilFound() throws Exception {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)); // the device always holds one
        PowerConnectionReceiver.instance = null; // the service's process-wide receiver, made for an earlier test's app
        ServiceController<TrackingService> tracking = TrackingRefreshTest.createTracking();
        // Its id: model and serial number joined by the hidden separator (""); read before the listeners write under ""
        DocumentReference device = DeviceQueries.devices(app).document(Build.MODEL.toUpperCase() + DeviceInfoCollector.getSerialNumber(app));
        FirebaseAuth.getInstance().signInWithCustomToken("device-1");
        idle();
        deviceState(device, 1L);
        assertTrue(BeaconAdvertiser.isAdvertising());
        byte[] advertised = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser())
                .getLastAdvertisingData().getManufacturerSpecificData().get(0x01f1);
        assertEquals(0x2f, advertised[2] & 0xff);

        deviceState(device, 3L);
        assertFalse(BeaconAdvertiser.isAdvertising());
        tracking.destroy(); // the Firebase app outlives the test: the service leaves its auth listener
    }

    @Test
    public void rangingRegistersTheRangeNotifier() {
        TrackingService.startScanner(null);
        ShadowLooper.idleMainLooper();
        BeaconManager manager = BeaconManager.getInstanceForApplication(app);
        boolean registered = false;
        for (RangeNotifier notifier : manager.getRangingNotifiers()) {
            registered |= notifier instanceof BeaconRangeNotifier;
        }
        assertTrue(registered);
        assertEquals(BeaconNotifier.getInstance(app).region, manager.getRangedRegions().iterator().next());

        TrackingService.stopScanner(null);
        assertTrue(manager.getRangingNotifiers().isEmpty());
    }

    @Test
    public void aBeaconToBeFoundIsNotifiedAndOpensTheHomeScreen() {
        BeaconNotifier.getInstance(app).postBeaconNotification(UUID, "TC52", "Desk", "", 7, "", "");
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertNotNull(posted);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getExtras().toString().contains(UUID));
    }
}
