/*
 * Drives the notification feature against an in-process EMDK device service. setUp binds the
 * service and opens an EMDKManager, whose listener stores the manager once it opens. Tests then
 * get the notification manager and open the single supported imager. They check that notify,
 * beaconing, cancel and release show up in the service's public fields. Refused calls must surface
 * as NotificationException carrying the service's result, and a disconnect must reach the listener
 * and clear feature instances.
 */
package com.symbol.emdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import com.symbol.emdk.emdkservice.EmdkDeviceService;
import com.symbol.emdk.notification.DeviceInfo;
import com.symbol.emdk.notification.DeviceUtils;
import com.symbol.emdk.notification.Notification;
import com.symbol.emdk.notification.NotificationDevice;
import com.symbol.emdk.notification.NotificationException;
import com.symbol.emdk.notification.NotificationManager;
import com.symbol.emdk.notification.NotificationResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** J20: the EMDK notification device, reached the way ScannerNotifier and AlertNotifier reach it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmdkNotificationTest {
    /**
     * Service instance whose fields record what each call did; the assertions read them directly.
     */
    private EmdkDeviceService device;
    /**
     * Set by onOpened; stays null until the main looper has run.
     */
    private EMDKManager opened;
    private boolean closed;

    @Before
    public void bindEmdkService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        device = Robolectric.setupService(EmdkDeviceService.class);
        // the component EMDKServiceConnection binds to (its names are hidden strings)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("", ""), device.onBind(null));
        new EMDKManager(app, new EMDKManager.EMDKListener() {
            @Override public void onOpened(EMDKManager manager) { opened = manager; }
            @Override public void onClosed() { closed = true; }
        });
        // Runs pending main-looper work so the bind and onOpened finish before any test reads
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Requires exactly one supported, connected device and opens it by its identifier.
     */
    private NotificationDevice openImager() throws NotificationException {
        NotificationManager manager = (NotificationManager) opened.getInstance(EMDKManager.FEATURE_TYPE.NOTIFICATION);
        List<DeviceInfo> devices = manager.getSupportedDevicesInfo();
        assertEquals(1, devices.size());
        assertTrue(devices.get(0).isConnected());
        return manager.getDevice(devices.get(0).getDeviceIdentifier());
    }

    @Test
    public void notifiesAndBeaconsThroughTheService() throws Exception {
        assertNotNull(opened);
        assertTrue(device.managerOpen);
        NotificationDevice imager = openImager();
        assertSame(NotificationManager.DeviceIdentifier.BLUETOOTH_IMAGER_RS5100, imager.getDeviceInfo().getDeviceIdentifier());
        // Enable must come before notify: refusedCallsThrowWithTheServiceResult shows a device
        // that is not enabled refuses notify.
        imager.enable();
        assertTrue(imager.isEnabled());

        Notification alert = new Notification();
        alert.led.color = 0xFF0000;
        alert.led.onTime = 1000;
        Notification.Beep tone = new Notification.Beep();
        tone.frequency = 2000;
        tone.time = 300;
        alert.beep.pattern = new Notification.Beep[] {tone};
        alert.vibrate.time = 250;
        // Each field is checked below on the service side, so the led, beep pattern and vibrate
        // settings must all cross the binder.
        imager.notify(alert);
        assertEquals(0xFF0000, device.notifications.get(0).led.color);
        assertEquals(2000, device.notifications.get(0).beep.pattern[0].frequency);
        assertEquals(250, device.notifications.get(0).vibrate.time);

        imager.startBeaconing(new Bundle());
        // Beaconing is tracked by device index, and 0 is the only device's index.
        assertTrue(device.beaconing.contains(0));
        imager.stopBeaconing(new Bundle());
        imager.cancelNotification();
        // Cancelling removes index 0 from the service's notifications.
        assertFalse(device.notifications.containsKey(0));

        // Releasing the feature closes notifications in the service and empties its set of open
        // devices.
        opened.release(EMDKManager.FEATURE_TYPE.NOTIFICATION);
        assertFalse(device.notificationsOpen);
        assertTrue(device.opened.isEmpty());
    }

    @Test
    public void refusedCallsThrowWithTheServiceResult() throws Exception {
        NotificationDevice imager = openImager();
        try {
            imager.notify(new Notification());
            fail("a device that is not enabled takes no notification");
        } catch (NotificationException e) {
            // The service's refusal reaches the caller as FAILURE in the exception.
            assertSame(NotificationResults.FAILURE, e.getResult());
        }
        NotificationManager manager = (NotificationManager) opened.getInstance(EMDKManager.FEATURE_TYPE.NOTIFICATION);
        try {
            manager.getDevice(NotificationManager.DeviceIdentifier.DEFAULT);
            fail("only supported devices open");
        } catch (NotificationException e) {
            assertSame(NotificationResults.FAILURE, e.getResult());
        }
        // Codes map by value: 0 is SUCCESS, and a code with no match, such as 77, gives UNDEFINED.
        assertSame(NotificationResults.SUCCESS, DeviceUtils.getNotificationResult(0));
        assertSame(NotificationResults.UNDEFINED, DeviceUtils.getNotificationResult(77));
    }

    @Test
    public void closingTheServiceTellsTheListeners() {
        // Disconnection is simulated by calling the connection's callback directly.
        opened.serviceConnection.onServiceDisconnected(null);
        assertTrue(closed);
        assertFalse(opened.serviceConnection.isServiceConnected());
        // After the disconnect, getInstance returns null for the feature.
        assertEquals(null, opened.getInstance(EMDKManager.FEATURE_TYPE.NOTIFICATION));
    }
}
