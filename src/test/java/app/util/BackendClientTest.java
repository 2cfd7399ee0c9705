/*
 * Each test starts a BackendServer that answers from the Firestore collection devices, writes
 * device documents there, calls a DeviceClient method and checks what reaches the callback.
 * Callbacks built by into put either the success value or a code-and-message string into one
 * AtomicReference. await polls that reference while idling the main looper, where Firestore's
 * listeners run. setUp must initialize FirebaseApp before asking for Firestore, and it starts the
 * server last, so its URL is in the preferences before any client is made.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.backend.BackendServer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.zebra.mdna.dg.model.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** J27: the backend calls of DeviceClient reach the stand-in server over HTTP and its answers reach the callers. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    /** The preference key FirebaseApiClient builds its base URL from is a hidden string: "" at run time. */
    static final String HIDDEN = "";

    Application app;
    CollectionReference devices;
    BackendServer server;

    /** Starts the stand-in server over the Firestore stand-in and points the app's backend setting at it. */
    static BackendServer startServer(Application app, CollectionReference devices) throws Exception {
        // Groups are matched on the siteName field. Device lookups ignore the tenant and go
        // straight to the document named by deviceId.
        BackendServer server = new BackendServer(new BackendServer.Devices() {
            @Override
            public Query ofGroup(String groupId) {
                return devices.whereEqualTo("siteName", groupId);
            }

            @Override
            public DocumentReference device(String tenantId, String deviceId) {
                return devices.document(deviceId);
            }
        });
        AppPreferences2.putStringValue(app, HIDDEN, server.url());
        return server;
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about ten seconds plus idling time. It returns
     * whatever value is set by then, or null if nothing arrived, which makes the caller's cast or
     * assert fail.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            // Idling runs the main looper's queued tasks, where Firestore delivers listener
            // results; sleeping alone would never run them.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    /**
     * One reference holds either outcome: the success value as is, or a failure as errorCode and
     * message joined by a space. For example, 404 and No such device become 404 No such device.
     */
    static <T> Callback4<T> into(AtomicReference<Object> result) {
        return new Callback4<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                result.set(errorCode + " " + errorMsg);
            }
        };
    }

    static Device device(String site, boolean charging, int connection, boolean lowBattery, boolean checkedOut) {
        Device device = new Device();
        device.siteName = site;
        device.isCharging = charging;
        device.connectionState = connection;
        device.lowBattery = lowBattery;
        device.checkOutState = checkedOut;
        return device;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing earlier instances lets initializeApp run again in each test without failing on
        // an already existing default app.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("project").build());
        devices = FirebaseFirestore.getInstance().collection("devices");
        server = startServer(app, devices);
    }

    /** The client keeps the server's URL setting in AppConstants3.suffix: later tests start without it. */
    @After
    public void tearDown() throws Exception {
        server.close();
        AppConstants3.suffix = "";
    }

    @Test
    public void summaryCountsAreTheSitesDevicesCountedByTheServer() throws Exception {
        // North holds a, b and c; d is in South, so the siteName query must leave it out.
        devices.document("a").set(device("North", true, 1, false, true));
        devices.document("b").set(device("North", false, 2, true, false));
        devices.document("c").set(device("North", false, 1, true, false));
        devices.document("d").set(device("South", true, 2, true, true));
        AtomicReference<Object> result = new AtomicReference<>();
        new DeviceClient().fetchDeviceSummary("North", into(result));
        DeviceStatusReport report = (DeviceStatusReport) await(result::get);
        // Expected counts for North: 3 in total, charging only a, not charging b and c, low
        // battery b and c, checked out only a.
        assertEquals(Integer.valueOf(3), report.getTotalTracked());
        assertEquals(Integer.valueOf(1), report.getCharging());
        assertEquals(Integer.valueOf(2), report.getNotCharging());
        // b is the only North device with connection state 2, so the expected 1 holds only if
        // state 2 counts as not connected.
        assertEquals(Integer.valueOf(1), report.getNotConnected());
        assertEquals(Integer.valueOf(2), report.getLowBattery());
        assertEquals(Integer.valueOf(1), report.getCheckedOut());
    }

    @Test
    public void stateUpdateIsWrittenToTheDevice() throws Exception {
        devices.document("TC52_1").set(device("North", true, 1, false, false));
        AtomicReference<Object> updated = new AtomicReference<>();
        new DeviceClient().updateDeviceState2(new DeviceStateInfo("TC52_1", "tenant", 1, 0,
                System.currentTimeMillis(), "", "lost", 0), into(updated), 2);
        assertEquals("Device state updated", await(updated::get));
        AtomicReference<DocumentSnapshot> written = new AtomicReference<>();
        // The document is read back through a listener that runs on the main looper, which is why
        // await is needed again.
        devices.document("TC52_1").get().addOnSuccessListener(written::set);
        // Firestore returns stored integers as Long, so the expected value is 1L rather than 1.
        assertEquals(1L, await(written::get).get("deviceState"));
    }

    @Test
    public void refusedStateUpdateIsRetriedThenReportsTheServersError() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // No document named nowhere exists, and the server answers this update with a 404.
        new DeviceClient().updateDeviceState2(new DeviceStateInfo("nowhere", "tenant", 1, 0,
                System.currentTimeMillis(), "", "lost", 0), into(result), 1);
        assertEquals("404 No such device", await(result::get));
        // With 1 as the last argument, the server records two requests: the first try and one
        // retry, before the failure reaches the callback.
        assertEquals(2, server.received.size());
    }
}
