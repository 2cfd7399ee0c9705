/*
 * Checks that the deviceName id held as a number in ViewIds and ViewIds2 equals the generated R.id
 * value. It also checks that the id resolves to the resource entry named deviceName.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.zebra.mdna.dg.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdTablesTest {

    @Test
    public void idTheCodeHoldsAsANumberKeepsItsValue() {
        // Pins the generated value as a literal, so a regenerated R with a different number fails
        // here and not in the code that holds the number.
        assertEquals(2131362775, R.id.deviceName);
        assertEquals(ViewIds.deviceName, R.id.deviceName);
        assertEquals(ViewIds.deviceName, ViewIds2.deviceName);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("deviceName", context.getResources().getResourceEntryName(ViewIds.deviceName));
    }
}
