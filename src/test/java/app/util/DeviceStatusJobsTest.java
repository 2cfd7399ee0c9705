package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import com.zebra.mdna.dg.PowerConnectionReceiver;
import com.zebra.mdna.dg.DeviceManagementService;
import com.zebra.mdna.dg.TrackingService;


import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;


/**
 * J16, J25: power changes reach the device's state through the tracking service; the battery poll restarts;
 * device-management commands.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatusJobsTest {
    /** Actions, preference keys and field names are hidden strings: "" at run time. */
    static final String HIDDEN = "";

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        // The system always holds the battery's sticky broadcast; the power receiver reads it when it is created.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        // The receiver is a process-wide singleton: one made for an earlier test's application is dropped.
        PowerConnectionReceiver.instance = null;
    }

    BroadcastReceiver registered(Class<?> type) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(wrapper.getBroadcastReceiver())) {
                return wrapper.getBroadcastReceiver();
            }
        }
        return null;
    }

    @Test
    public void powerConnectedIsSavedButNoAlarmStateGoesOutUnlicensed() {
        ServiceController<TrackingService> tracking = Robolectric.buildService(TrackingService.class).create();
        BroadcastReceiver power = registered(PowerConnectionReceiver.class);
        assertNotNull(power);
        assertFalse(FeatureFlags2.isActive());
        // With the service running the receiver goes on to beacon ranging, whose settings read an int under the key
        // ("") the receiver has just written a flag to: the hidden strings stop that path. So the service stops first.
        tracking.destroy();

        // The receiver compares the action with its hidden names: the action it computes ("").
        power.onReceive(app, new Intent(HIDDEN));
        assertTrue(FeatureFlags2.isActive());
        assertTrue(AppPreferences2.isCharging(app));
        shadowOf(Looper.getMainLooper()).idle();
        // The device holds no licence: DeviceSync reports no alarm state (ZAMS) for the change.
        assertEquals(0, AlarmState.getActiveAlarm());
    }

    @Test
    public void batteryPollStartsAgainAfterItStops() {
        // The poll reads the connected scanner from DeviceManager on its timer's thread: made here, with none.
        DeviceManager.getInstance();
        BatteryReporter poll = new BatteryReporter();
        poll.start();
        poll.stop();
        poll.start();
        assertTrue(poll.running);
        poll.stop();
    }

    @Test
    public void configurationCommandFromTheAppsOwnSignerIsApplied() throws Exception {
        DeviceManagementService service = Robolectric.buildService(DeviceManagementService.class).create().get();
        CommandSender sender = (CommandSender) service.onBind(new Intent());
        // Accepted: the report lists no refusal (its key and text are hidden strings: "").
        assertEquals("{\"\":\"\"}", sender.sendJson("{}"));
        // Applied: tracking restarts on a thread of its own after 2 s; waited for here, so that its sign-out and
        // service start don't land in a later test.
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedService() == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(TrackingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
