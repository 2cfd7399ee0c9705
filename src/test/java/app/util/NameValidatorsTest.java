package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Schema datatypes that take names: valid names pass, other values are refused with the value in the error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NameValidatorsTest {
    private final KeyValueStore2 namespaceAware = new NoOpCallbacks();

    @Test
    public void idAcceptsNonColonizedNamesOnly() throws Exception {
        new EntryValidator().onValue("item-1", namespaceAware);
        new EntryValidator().onValue("_x.y", namespaceAware);
        for (String bad : new String[] {"p:item", "1st", "two words", ""}) {
            assertRefused(new EntryValidator(), bad);
        }
    }

    @Test
    public void idReferenceRefusesNamesThatCannotStartAName() throws Exception {
        new ArgumentValidator().onValue("ref", namespaceAware);
        assertRefused(new ArgumentValidator(), "-ref");
        assertRefused(new ArgumentValidator(), "a\u0000b");
    }

    private void assertRefused(ValueCallback2 validator, String value) {
        try {
            validator.onValue(value, namespaceAware);
            fail(value);
        } catch (JsonSyntaxError e) {
            assertArrayEquals(new Object[] {value}, e.getErrorArgs());
        }
    }
}
