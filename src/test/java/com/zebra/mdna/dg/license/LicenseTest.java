package com.zebra.mdna.dg.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.backend.BackendServer;
import app.util.AppConstants3;
import app.util.AppPreferences2;
import app.util.CloudFunctionCaller;
import app.util.ConnectionPolicy;
import app.util.LicenseManager;
import app.util.LicenseCheckScheduler;
import app.util.LicenseListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.zebra.licensemgrservice.LicenseManagerCaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J21: the licence manager's calls to LicenseMgrService, and the back-off of failed enrolments. */
@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    @Test
    public void licenceManagerHearsTheUnlicensedStateAndItsCallerIsNotRemembered() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, LicenseMgrService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(service,
                Robolectric.buildService(LicenseMgrService.class).create().get().onBind(new Intent()));
        LicenseManagerCaller caller = new LicenseManagerCaller();
        assertTrue(caller.bind(app));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(caller.answered);
        assertEquals(1, caller.tiering.size());
        assertFalse(caller.tiering.getBoolean(caller.tiering.keySet().iterator().next(), true));
        assertFalse(caller.tieringEnabled);
        // The key the caller's package would be saved under is a hidden string: "" at run time.
        assertFalse(AppPreferences2.hasKey(app, ""));
        assertFalse(caller.isLicensed());
    }

    @Test
    public void failedEnrolmentsAreRetriedThreeTimesThenEndUnlicensed() {
        List<String> heard = new ArrayList<>();
        LicenseCheckScheduler scheduler = new LicenseCheckScheduler(new LicenseListener() {
            @Override
            public void onAuthError() {
                heard.add("retry");
            }

            @Override
            public void onLicenseUpdated(boolean state, boolean shouldCheckPreviousState) {
                heard.add(state + " " + shouldCheckPreviousState);
            }
        });
        scheduler.onFailure();
        scheduler.handleFailure();
        scheduler.onLicenseFailure();
        assertEquals(3, scheduler.attemptCount);
        assertNotNull(scheduler.retryTimer);
        assertTrue(heard.isEmpty());
        scheduler.onFailure();
        assertEquals(List.of("false true"), heard);
        assertEquals(0, scheduler.attemptCount);
        assertNull(scheduler.retryTimer);
    }

    @Test
    public void withoutLicenceDocumentTheDeviceEnrolsIsRefusedAndStaysUnlicensed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("licence").build());
        FirebaseAuth.getInstance().signInWithCustomToken("device-1");
        shadowOf(Looper.getMainLooper()).idle();
        try (BackendServer server = new BackendServer(null)) {
            // The backend setting's key is hidden (""): the client's host part points at the stand-in server.
            AppConstants3.suffix = server.url() + "?";
            List<Boolean> heard = new ArrayList<>();
            LicenseManager manager = new LicenseManager(app, heard::add, new CloudFunctionCaller(), ConnectionPolicy.DEFAULT);
            manager.verifyLicense(heard::add);
            for (int i = 0; i < 500 && server.received.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // No licence document: unlicensed, and the device enrols, which the backend refuses (no licence
            // available). The refusal saves the licence flag false; the broadcast of it then reads its target package
            // under the key ("") the flag has just taken, so no second answer comes: the hidden strings stop it there.
            assertEquals(List.of(false), heard);
            assertTrue(server.received.get(0).startsWith("enrollDevice"));
            assertFalse(AppPreferences2.isSsoEnabled(app));
        } finally {
            AppConstants3.suffix = "";
        }
    }
}
