package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;

import com.zebra.mdna.dg.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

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
    public void scannerMenuOpensNothingWithoutALicensedScanner() {
        DeviceManager.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        MenuItemHandler handler = new MenuItemHandler(main);
        for (int id : new int[] {1, 2, 4}) {
            MenuItem item = new RoboMenuItem(id);
            assertTrue(handler.onMenuItemClick(item));
        }
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }
}
