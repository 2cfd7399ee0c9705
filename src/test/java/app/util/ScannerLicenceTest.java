/*
 * Checks that a device manager created without a licence leaves its Bluetooth receiver and current
 * device unset. A second test checks that a connection event whose imager lookup finds nothing
 * keeps the current scanner and resets its state to 0. Each test first clears the static instance,
 * so that `getInstance` builds a new manager rather than reusing one from an earlier test.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: the ring-scanner session waits for its licence. */
@RunWith(RobolectricTestRunner.class)
public class ScannerLicenceTest {
    @Test
    public void scannerSessionStaysOffWithoutItsLicence() {
        DeviceManager.instance = null;
        DeviceManager manager = DeviceManager.getInstance();
        assertFalse(manager.licensed);
        assertNull(manager.bluetoothReceiver);
        assertNull(manager.getCurrentDevice());
    }

    @Test
    public void aConnectionWhoseImagerIsNotFoundKeepsTheCurrentScanner() {
        DeviceManager.instance = null;
        DeviceManager manager = DeviceManager.getInstance();
        CommandRelay scanner = new CommandRelay();
        scanner.setMacAddress("00:11:22:33:44:55");
        // The nonzero state lets the test see it drop back to 0 after the connection change.
        scanner.setDeviceState(1L);
        manager.currentDevice = scanner;

        manager.onConnectionChanged(true); // unlicensed: the imager lookup finds none
        assertSame(scanner, manager.getCurrentDevice());
        assertEquals(0L, scanner.getDeviceState());
        // The scanner planted in this manager must not leak into other tests.
        DeviceManager.instance = null; // later tests make their own, with no scanner
    }
}
