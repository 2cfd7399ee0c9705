package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;

import app.util.AlertPlayer;
import app.util.AppPreferences2;
import app.util.RefreshTimer;
import app.util.TrackingReceiver;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;

import java.util.Collections;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/** J12: the tracking service's refresh request, and the tracking value of the device document. */
@RunWith(RobolectricTestRunner.class)
public class TrackingRefreshTest {

    /** Actions, preference keys and field names are hidden strings: "" at run time. */
    private static final String HIDDEN = "";

    private Application app;
    private ServiceController<TrackingService> tracking;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("tracking").build());
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        PowerConnectionReceiver.instance = null;
        RefreshTimer.instance = null;
    }

    /** The Firebase app outlives a test: the service leaves its auth listener, so that later sign-ins don't reach it. */
    @After
    public void tearDown() {
        tracking.destroy();
    }

    /**
     * Creates the tracking service and waits for the sign-in check it runs on a thread of its own: run after the
     * test's sign-in instead, that check writes its error code under the hidden key "" just before the service reads
     * its device key there, and the signed-in service stops before its document listeners.
     */
    public static ServiceController<TrackingService> createTracking() throws InterruptedException {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<TrackingService> service = Robolectric.buildService(TrackingService.class).create();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && !thread.isDaemon() && !(thread instanceof HandlerThread)) {
                thread.join(10_000);
            }
        }
        return service;
    }

    private BroadcastReceiver registered(Class<?> type) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(wrapper.getBroadcastReceiver())) {
                return wrapper.getBroadcastReceiver();
            }
        }
        return null;
    }

    @Test
    public void refreshRequestRestartsThePhonesReporting() throws Exception {
        tracking = createTracking();
        BroadcastReceiver refresh = registered(TrackingReceiver.class);
        assertNotNull(refresh);
        RefreshTimer.getInstance(app).stopTimer();

        refresh.onReceive(app, new Intent(HIDDEN));
        assertNotNull(RefreshTimer.getInstance(app).timer);
    }

    /**
     * Runs the main looper's events. A listener that reads a value of another type under the hidden key "" than the
     * last write there (presence, the DLR and settings listeners) stops with a ClassCastException; the rest run on.
     */
    private void idle() {
        for (int i = 0; i < 20; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (ClassCastException hiddenKeyStop) {
                // next event
            }
        }
    }

    @Test
    public void trackingValueOfTheDeviceDocumentTurnsReportingOffAndOn() throws Exception {
        tracking = createTracking();
        // The device's key is read under "" too: the document as the service found it before other values went there
        DocumentReference device = TrackingService.getDeviceDocument(app);
        FirebaseAuth.getInstance().signInWithCustomToken("device-1");
        idle();

        // SSO off: a value of 0 turns reporting off without restarting the scanner's sync
        AppPreferences2.saveFlag(app, HIDDEN, false);
        device.set(Collections.singletonMap(HIDDEN, 0L));
        idle();
        assertNull(RefreshTimer.getInstance(app).timer);

        device.set(Collections.singletonMap(HIDDEN, 1L));
        idle();
        assertNotNull(RefreshTimer.getInstance(app).timer);
    }

    /** J25: the device document's alert settings reach the alert player; the next one, a text, stops at "". */
    @Test
    public void alertSettingsOfTheDeviceDocumentReachTheAlertPlayer() throws Exception {
        tracking = createTracking();
        DocumentReference device = TrackingService.getDeviceDocument(app);
        FirebaseAuth.getInstance().signInWithCustomToken("device-1");
        idle();
        device.set(Collections.singletonMap(HIDDEN, 2L));
        idle();
        assertEquals(2L, AlertPlayer.patternIndex);
        assertEquals(2L, AlertPlayer.ringtoneSource);
    }
}
