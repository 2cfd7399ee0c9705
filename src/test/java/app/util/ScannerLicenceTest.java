package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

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
}
