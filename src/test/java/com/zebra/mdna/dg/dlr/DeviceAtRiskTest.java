/*
 * Exercises DeviceAtRiskActivity and the alert playback under Robolectric. installEmdk registers a
 * package so the activity treats the device as supported, and deleting that package reaches the
 * refusal path. The tests cover several paths: the alert dialog's countdown and dismiss button,
 * the launch flag read through ContextDataSource, and the relaunch after a broadcast to
 * KeyEventReceiver. They also cover a PlaybackTickTask that reschedules itself on an older SDK,
 * the retry counter when the screen pauses in the at-risk state, and the overlay-permission
 * request.
 */
package com.zebra.mdna.dg.dlr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import app.util.AlertPlayer;
import app.util.AppPreferences2;
import app.util.PlaybackTickTask;

import com.zebra.mdna.dg.KeyEventReceiver;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.dlr.deviceAtRisk.activity.DeviceAtRiskActivity;

import core.ContextDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * J10: the device-at-risk alert. Its actions, extras, permission and package names are hidden strings ("" at
 * run time): the EMDK package that makes a device supported and the companion package are both "" here.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAtRiskTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // KeyEventReceiver keeps a static instance; clearing it keeps a receiver and retry count
        // from an earlier test out of this one.
        KeyEventReceiver.instance = null;
        shadowOf(app).grantPermissions("");
        // Overlay drawing is allowed by default; the permission test turns it off to reach the
        // permission request.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Registers a package with a version name and a disabled application; the tests rely on it
     * being present for the device to count as supported.
     */
    private void installEmdk() {
        PackageInfo emdk = new PackageInfo();
        emdk.packageName = "";
        emdk.versionName = "11";
        emdk.applicationInfo = new ApplicationInfo();
        emdk.applicationInfo.packageName = "";
        emdk.applicationInfo.enabled = false; // the companion app (same hidden name) is not enabled
        shadowOf(app.getPackageManager()).installPackage(emdk);
    }

    @Test
    public void alertCountsDownComesBackOnTheKeyEventAndDismisses() {
        installEmdk();
        DeviceAtRiskActivity activity = Robolectric.buildActivity(DeviceAtRiskActivity.class).setup().get();
        // Idling runs the work the activity posted during setup before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The countdown still reads one minute because idle() runs the due tasks without advancing
        // the looper's clock.
        assertEquals("1:00", ((TextView) dialog.findViewById(R.id.atRiskTimer)).getText().toString());
        // The launch flag is set while the alert shows and is cleared by the dismiss below.
        assertTrue(new ContextDataSource(app).isLaunched());

        dialog.findViewById(R.id.dismiss).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(new ContextDataSource(app).isLaunched());

        // The home key (the broadcast KeyEventReceiver listens for) brings the alert back.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent("").putExtra("", ""));
        shadowOf(Looper.getMainLooper()).idle();
        // Because earlier started intents were cleared before the broadcast, this is the intent
        // the broadcast handling started.
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertNotNull(relaunch);
        assertEquals(DeviceAtRiskActivity.class.getName(), relaunch.getComponent().getClassName());
    }

    @Test
    public void alertTickBelowAndroid8SchedulesTheNextTick() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 25 so the tick takes its pre-Android-8 path; the finally block
        // restores it because the static field outlives the test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        // Non-zero vibration and volume settings let the tick run its playback; they are static,
        // so they are reset to 0 afterwards.
        AlertPlayer.vibrationEnabled = 1;
        AlertPlayer.savedVolume = 1;
        try {
            AlertPlayer player = new AlertPlayer();
            player.vibrator = app.getSystemService(Vibrator.class);
            Handler handler = new Handler(Looper.getMainLooper());
            PlaybackTickTask tick = new PlaybackTickTask(player, handler);
            tick.run(); // the tick that would start the vibration
            // The tick posts itself again on the handler; removing it keeps it from running on
            // later idles of the main looper.
            assertTrue(handler.hasCallbacks(tick));
            handler.removeCallbacks(tick);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            AlertPlayer.vibrationEnabled = 0;
            AlertPlayer.savedVolume = 0;
        }
    }

    @Test
    public void pausedAtRiskTheAlertBringsItselfBackToTheFront() {
        installEmdk();
        ActivityController<DeviceAtRiskActivity> alert = Robolectric.buildActivity(DeviceAtRiskActivity.class).setup();
        // Saved before pause so the pause handling sees the at-risk state; exactly one retry is
        // expected to be counted.
        AppPreferences2.saveDeviceState(app, 5); // at risk
        alert.pause();
        assertEquals(1, KeyEventReceiver.instance.retryCount);
    }

    @Test
    public void asksForTheOverlayPermissionAndRefusesUnsupportedDevices() {
        installEmdk();
        // Without overlay permission the activity starts a screen for a result, using its own
        // request code.
        ShadowSettings.setCanDrawOverlays(false);
        DeviceAtRiskActivity activity = Robolectric.buildActivity(DeviceAtRiskActivity.class).setup().get();
        assertEquals(DeviceAtRiskActivity.OVERLAY_PERMISSION_REQUEST_CODE,
                shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Removing the package makes the next alert treat the device as unsupported: the activity
        // finishes at once and shows the unsupported-device toast.
        shadowOf(app.getPackageManager()).deletePackage("");
        DeviceAtRiskActivity refused = Robolectric.buildActivity(DeviceAtRiskActivity.class).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals(app.getString(R.string.unsupported_device_device_guardian), ShadowToast.getTextOfLatestToast());
    }
}
