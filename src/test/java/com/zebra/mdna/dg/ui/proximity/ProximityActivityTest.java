package com.zebra.mdna.dg.ui.proximity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.altbeacon.beacon.*;
import java.util.List;

import app.backend.BackendServer;
import app.util.AppConstants3;
import app.util.DeviceInfoCollector;
import app.util.RoleChangeController;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.zebra.mdna.dg.DeviceDetailsActivity;
import com.zebra.mdna.dg.R;

import org.altbeacon.beacon.service.BeaconService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowDialog;
import androidx.appcompat.app.AlertDialog;

import java.util.Map;

/** J6: from the details screen the finder opens for a device, follows its beacon, plays its sound and marks it found;
 * with Bluetooth off it asks to switch it on. */
@RunWith(RobolectricTestRunner.class)
public class ProximityActivityTest {
    /** The extra's key is a hidden string: "" at run time. */
    static final String HIDDEN = "";
    static final String UUID = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("finder").build());
    }

    @Test
    public void withBluetoothOffTheFinderSwitchesItOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.disable();
        Intent intent = new Intent(app, ProximityActivity.class).putExtra(HIDDEN, "TC52_1");
        ProximityActivity finder = Robolectric.buildActivity(ProximityActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        ProgressDialog asking = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        assertEquals(finder.getString(R.string.enable_bluetooth), shadowOf(asking).getMessage().toString());
        assertTrue(adapter.isEnabled());
    }

    static String await(BackendServer server, String endpoint) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (String request : server.received) if (request.startsWith(endpoint)) return request;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError(endpoint + " not received: " + server.received);
    }

    @Test
    public void goOpensTheFinderWhichFollowsTheDevicesBeacon() throws Exception {
        // The device to find: its document under this device's, as the details screen follows it (keys hidden: "").
        DocumentReference device = FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(app)).collection(HIDDEN).document(UUID);
        device.set(Map.of());
        try (BackendServer server = new BackendServer(new BackendServer.Devices() {
            public Query ofGroup(String groupId) { return null; }
            public DocumentReference device(String tenantId, String deviceId) { return device; }
        })) {
            // Opened while the backend is unset (the screen's own sign-in fails and waits to retry), then pointed at it.
            ActivityController<DeviceDetailsActivity> screen = Robolectric.buildActivity(DeviceDetailsActivity.class,
                    new Intent(app, DeviceDetailsActivity.class).putExtra(HIDDEN, UUID)).setup();
            DeviceDetailsActivity details = screen.get();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            AppConstants3.suffix = server.url() + "?";
            // Its document gives "connected" under a hidden key (""), where its text fields collide: set as read.
            details.connectionState = 1L;
            details.findViewById(R.id.goBtn).performClick();
            assertTrue(await(server, "updateDeviceState").contains("\"deviceState\":2")); // being found
            Intent opened = null;
            for (int i = 0; i < 500 && opened == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                opened = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(ProximityActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(UUID, opened.getStringExtra(HIDDEN));
            assertTrue(details.isFinishing());
            screen.pause().stop().destroy();
            // All preferences share one hidden key (""): the role watcher reads a flag at each change, and the finder
            // reads a flag where the details screen's sign-in (which retries until the backend answers) saved its token.
            // Both stop a run here (reported): the test takes the watcher away and clears the token once signed in.
            RoleChangeController.getInstance(app).unregisterListener();
            for (int i = 0; i < 500 && FirebaseAuth.getInstance().getCurrentUser() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove(HIDDEN).commit();

            // The finder, Bluetooth on, permissions (hidden names) granted, online: it ranges that device's beacon.
            BluetoothAdapter.getDefaultAdapter().enable();
            shadowOf(app).grantPermissions(HIDDEN);
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
            shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            BeaconService service = Robolectric.setupService(BeaconService.class);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BeaconService.class),
                    service.onBind(new Intent(app, BeaconService.class)));
            ActivityController<ProximityActivity> finding = Robolectric.buildActivity(ProximityActivity.class, opened);
            // The finder saves the device's id under the hidden key, which the backend client then reads as its
            // address: the start stops at that URL (reported), after the ranging is set up.
            assertThrows(IllegalArgumentException.class, finding::create);
            ProximityActivity finder = finding.get();
            shadowOf(Looper.getMainLooper()).idle();
            BeaconManager manager = BeaconManager.getInstanceForApplication(app);
            RangeNotifier notifier = manager.getRangingNotifiers().iterator().next();
            Region region = manager.getRangedRegions().iterator().next();
            int[] progress = new int[3];
            for (int i = 0; i < 3; i++) { // far, nearer (green), far again (red)
                notifier.didRangeBeaconsInRegion(List.of(new Beacon.Builder().setId1(UUID).setId2("1").setId3("2")
                        .setTxPower(-59).setRssi(i == 1 ? -60 : -90).setDataFields(List.of(16L)).build()), region);
                shadowOf(Looper.getMainLooper()).idle();
                progress[i] = finder.progressBar.getProgress();
                if (i == 1) assertEquals(finder.getColor(R.color.dgGreen), finder.addressText.getCurrentTextColor());
            }
            assertTrue(progress[1] > progress[0]);
            assertEquals(progress[0], progress[2]);
            assertEquals(finder.getColor(R.color.dgRed), finder.arrivedIndicator.getCurrentTextColor());

            // "Play sound" and "Found", the key free again and the client's host part (which took the id) reset.
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove(HIDDEN).commit();
            AppConstants3.suffix = server.url() + "?";
            finder.findViewById(R.id.playSoundBtn).performClick();
            await(server, "playSound");
            server.received.clear();
            finder.findViewById(R.id.found).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(await(server, "updateDeviceState").contains("\"deviceState\":3"));
        } finally {
            AppConstants3.suffix = "";
        }
    }
}
