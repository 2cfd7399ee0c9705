package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;

/** The DOM copy's attribute map, and the enum and byte converters filed with the XML stack. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AttributeMapAndConvertersTest {

    @Test
    public void attributeMapKeepsNodesSortedByNameAndTellsWhereAMissingNameGoes() {
        Document document = XmlDomImplementation.getInstance().createDocument(null, "site", null);
        AttributeMap3 map = new AttributeMap3(null);
        Attr zone = document.createAttribute("zone");
        Attr id = document.createAttribute("id");
        Attr name = document.createAttribute("name");
        map.addItem(zone);
        map.addItem(id);
        map.addItem(name);

        assertEquals(3, map.getLength());
        assertSame(id, map.item(0));
        assertSame(name, map.item(1));
        assertSame(zone, map.item(2));
        assertSame(name, map.getNamedItem("name"));
        assertEquals(-3, map.findNodeIndex("type", 0));
        assertEquals(-1, map.findNodeIndex("alias", 0));
    }

    @Test
    public void enumLookupFindsConstantsByNameOnly() {
        assertSame(Thread.State.BLOCKED, EnumCache.lookup(Thread.State.class, "BLOCKED").get());
        assertFalse(EnumCache.lookup(Thread.State.class, "blocked").isPresent());
    }

    @Test
    public void stringBytesConverterRoundTripsUtf8() throws Exception {
        StringBytesConverter converter = new StringBytesConverter();
        byte[] bytes = converter.doForward("Grüße");
        assertArrayEquals("Grüße".getBytes(StandardCharsets.UTF_8), bytes);
        assertEquals(7, bytes.length);
        assertEquals("Grüße", converter.doBackward(bytes));
    }
}
