package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import app.backend.BackendServer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.TrackingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/** J28: without a signed-in user the device asks the backend for its custom token and signs in with it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSignInTest {
    Application app;
    final AtomicReference<String> completed = new AtomicReference<>();
    final ActivityCallbacks callbacks = (code, message) -> completed.set(code + " " + message);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("project").build());
    }

    /** The client keeps the server's URL setting in AppConstants3.suffix: later tests start without it. */
    @After
    public void tearDown() {
        AppConstants3.suffix = "";
    }

    @Test
    public void signsInWithTheCustomTokenOfItsHashedIdentity() throws Exception {
        try (BackendServer server = BackendClientTest.startServer(app, FirebaseFirestore.getInstance().collection("d"))) {
            new FirebaseAuthManager2(app, callbacks).checkCurrentUser();
            assertEquals("0 " + app.getString(R.string.success), BackendClientTest.await(completed::get));
            String identity = app.getString(R.string.get_device, Build.MODEL.toUpperCase(Locale.getDefault()),
                    BackendClientTest.HIDDEN, DeviceInfoCollector.getSerialNumber(app));
            assertEquals(DeviceGuardianUtils.hashSha256(identity), FirebaseAuth.getInstance().getCurrentUser().getUid());

            // Signed in: the next check clears a stale error code and completes at once, without the backend.
            AppPreferences2.saveErrorCode(app, 11);
            completed.set(null);
            new FirebaseAuthManager2(app, callbacks).checkCurrentUser();
            assertEquals("0 " + app.getString(R.string.success), completed.get());
            assertEquals(0, AppPreferences2.getErrorCode(app));
            assertEquals(1, server.received.size());
        }
    }

    /** The tracking service signs the device in when it starts; its signed-in listeners then stop at the hidden key "". */
    @Test
    public void trackingServiceSignsTheDeviceInWhenItStarts() throws Exception {
        try (BackendServer server = new BackendServer(null)) {
            // The service reads flags under the backend setting's key (""): the client's host part points at the server.
            AppConstants3.suffix = server.url() + "?";
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)); // the device always holds one
            ServiceController<TrackingService> tracking = Robolectric.buildService(TrackingService.class).create();
            for (int i = 0; i < 500 && FirebaseAuth.getInstance().getCurrentUser() == null; i++) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (ClassCastException hiddenKeyStop) {
                    // next event
                }
                Thread.sleep(20);
            }
            tracking.destroy();
            assertTrue(server.received.get(0).startsWith("getCustomToken"));
            String identity = app.getString(R.string.get_device, Build.MODEL.toUpperCase(Locale.getDefault()),
                    BackendClientTest.HIDDEN, DeviceInfoCollector.getSerialNumber(app));
            assertEquals(DeviceGuardianUtils.hashSha256(identity), FirebaseAuth.getInstance().getCurrentUser().getUid());
        }
    }

    @Test
    public void unreachableBackendReportsTheErrorAndLeavesTheDeviceSignedOut() throws Exception {
        BackendClientTest.startServer(app, FirebaseFirestore.getInstance().collection("d")).close();
        new FirebaseAuthManager2(app, callbacks).checkCurrentUser();
        String answer = BackendClientTest.await(completed::get);
        assertTrue(answer, Integer.parseInt(answer.split(" ")[0]) >= 700);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
