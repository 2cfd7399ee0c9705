/*
 * Parses type texts of the form primary/sub followed by name=value parameters and checks what
 * EmailAddress keeps: both parts lowered, parameter names found regardless of case, quoted values
 * unwrapped, and the parameter list written back in a normalized form. Malformed texts and setter
 * arguments raise AddressParseException, and a refused setter leaves the old part in place.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Type texts ("primary/sub; name=value"): parts in lower case, parameters kept, malformed texts refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmailAddressTest {
    @Test
    public void readsPartsAndParameters() throws Exception {
        EmailAddress type = new EmailAddress("Text/XML ; Charset=\"utf-8\"; note=\"a;b\"");
        assertEquals("text", type.getLocalPart());
        assertEquals("xml", type.getDomain());
        assertEquals("utf-8", type.getParam("CHARSET"));
        assertEquals("a;b", type.getParam("note"));
        // Names come back lower-cased; utf-8 loses its quotes, while a;b keeps them because its
        // semicolon would otherwise split the parameter.
        assertEquals("; charset=utf-8; note=\"a;b\"", type.getParams().toString());
        assertTrue(type.matches("text/xml"));
        assertFalse(type.matches("text/html"));
    }

    @Test
    public void refusesMalformedTexts() {
        // In order: no slash, a parameter before the slash, a space inside a part, a parameter
        // with no value, and an unclosed quote.
        for (String bad : new String[] {"textxml", "text;x=1/xml", "te xt/xml", "text/xml; charset", "text/xml; x=\"open"}) {
            try {
                new EmailAddress(bad);
                fail(bad);
            } catch (AddressParseException expected) {
                // refused
            }
        }
    }

    @Test
    public void settersRefuseAnInvalidNewPart() throws Exception {
        EmailAddress type = new EmailAddress("text/xml");
        try {
            type.setLocalPart("te xt");
            fail();
        } catch (AddressParseException expected) {
            assertEquals("text", type.getLocalPart());
        }
        try {
            type.setDomain("x ml");
            fail();
        } catch (AddressParseException expected) {
            assertEquals("xml", type.getDomain());
        }
    }
}
