/*
 * Runs platform calls under Robolectric. Starting TrackingService must submit one MX request
 * through a bound MxFrameworkDeviceService and post a foreground notification on a channel that
 * exists. DeviceGuardianUtils.createNotificationChannel must replace the channel saved in
 * AppPreferences2 only when the settings differ. PermissionManager must show a settings dialog for
 * a denied permission and hand the result straight back once everything is granted. Before each
 * test, setUp clears Firebase instances and posts a sticky battery broadcast, so no test depends
 * on state left by another.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.symbol.mxmf.MxFrameworkDeviceService;
import com.zebra.mdna.dg.TrackingService;

import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J29-J31: notification channels, the MX profile submit, the permission dialogs. Hidden names are "" here. */
@RunWith(RobolectricTestRunner.class)
public class PlatformCallsTest {
    /**
     * Both fields are set afresh in setUp before each test.
     */
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest(); // no account signed in by an earlier test class
        notifications = app.getSystemService(NotificationManager.class);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)); // the device always holds one
    }

    @Test
    public void trackingServiceStartSubmitsTheMxProfileAndPostsItsNotification() {
        MxFrameworkDeviceService mx = Robolectric.setupService(MxFrameworkDeviceService.class);
        // Registers the MX service's binder as what bindService returns for this component, so the
        // tracking service reaches the fake service and its recorded requests.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("", ""), mx.onBind(null));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)); // the battery state, always there
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        // Runs the work queued on the main looper while the service was created, so the assertions
        // below see its results.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mx.requests.size());
        assertTrue(AppPreferences2.isDangerousPermissionGranted(app));
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        // The channel named by the foreground notification must already exist in
        // NotificationManager.
        assertNotNull(notifications.getNotificationChannel(foreground.getChannelId()));
    }

    @Test
    public void newNotificationSettingsReplaceTheOldChannel() {
        // The saved channel "old" has different settings, so the call is expected to build a new
        // id from the given settings and delete "old".
        notifications.createNotificationChannel(new NotificationChannel("old", "old", NotificationManager.IMPORTANCE_HIGH));
        AppPreferences2.saveChannelName(app, "old");
        String id = DeviceGuardianUtils.createNotificationChannel(app, true, "red", false, "short", true, "tone", true);
        assertTrue(id.contains("red") && id.contains("tone"));
        assertNull(notifications.getNotificationChannel("old"));

        // Once the saved channel matches the settings, the same id comes back and the channel is
        // kept, not recreated.
        notifications.createNotificationChannel(new NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH));
        AppPreferences2.saveChannelName(app, id);
        assertEquals(id, DeviceGuardianUtils.createNotificationChannel(app, true, "red", false, "short", true, "tone", true));
        assertNotNull(notifications.getNotificationChannel(id));
    }

    /** Records the permission result PermissionManager hands back when nothing is missing. */
    public static class HostActivity extends Activity {
        /**
         * Holds the requestCode that PermissionManager passes back through
         * onRequestPermissionsResult.
         */
        int resultCode;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            resultCode = requestCode;
        }
    }

    @Test
    public void deniedPermissionOpensTheSettingsDialogAndGrantedProceeds() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        PermissionManager manager = new PermissionManager(app, activity);
        // A denied permission shows an alert dialog. Its positive button must start an activity
        // for result with request code 100.
        manager.handleDeniedPermission();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's follow-up work runs only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertFalse(PermissionManager.hasAllPermissions(app));

        // Once the permission is granted, requestMissingPermissions finds nothing missing. It is
        // expected to call the activity's result callback directly with
        // PermissionManager.resultCode.
        shadowOf(app).grantPermissions("");
        manager.requestMissingPermissions();
        assertEquals(PermissionManager.resultCode, activity.resultCode);
        assertTrue(PermissionManager.hasAllPermissions(app));
    }
}
