/*
 * Each test works on a fresh AttributeTable field, because JUnit builds a new test instance for
 * every test method. Entries go in through putAttribute, which returns the index the name ends up
 * at. They are read back by index, by namespace URI plus local name, or by qualified name. The
 * SAX1 test works the other way, wrapping a filled AttributeListImpl in AttributesAdapter2.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xml.sax.helpers.AttributeListImpl;

/** The attribute list of element events: a repeated name replaces its entry, in the linear and the hashed range; the SAX2 view of a SAX1 list has no type for a name it lacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AttributeTableTest {
    private final AttributeTable attributes = new AttributeTable();

    /**
     * Puts the same string in both name slots, so an entry can be found both by URI plus local
     * name and by qualified name.
     */
    private static Credentials2 name(String qName, String uri) {
        return new Credentials2(null, qName, qName, uri);
    }

    @Test
    public void repeatedNameReplacesTheEntry() {
        assertEquals(0, attributes.putAttribute(name("id", null), "CDATA", "a"));
        assertEquals(1, attributes.putAttribute(name("ref", "urn:x"), "CDATA", "b"));
        // Adding the same name again returns its first index, 0, and replaces the entry. The
        // length stays 2, and index 0 now reads c.
        assertEquals(0, attributes.putAttribute(name("id", null), "ID", "c"));
        assertEquals(2, attributes.getLength());
        assertEquals("c", attributes.getValue(0));
        assertEquals(1, attributes.getIndex("urn:x", "ref"));
        // Removing index 0 shifts ref down from index 1 to index 0.
        attributes.removeAttribute(0);
        assertEquals(0, attributes.getIndex("ref"));
    }

    @Test
    public void manyAttributesAreFoundThroughTheHashTable() {
        for (int i = 0; i < 30; i++) {
            assertEquals(i, attributes.putAttribute(name("a" + i, null), "CDATA", "v" + i));
        }
        // a7 was the eighth name added, counting from zero, so the repeat returns 7 and the count
        // stays at 30.
        assertEquals(7, attributes.putAttribute(name("a7", null), "CDATA", "again"));
        assertEquals(30, attributes.getLength());
        assertEquals("again", attributes.getValue("a7"));
        assertEquals(29, attributes.getIndex("a29"));
        // The loop stopped at a29, so a30 was never added and the lookup gives -1.
        assertEquals(-1, attributes.getIndex("a30"));
    }

    @Test
    public void adaptedListHasNoTypeForANameItLacks() {
        AttributeListImpl list = new AttributeListImpl();
        list.addAttribute("id", "ID", "a");
        AttributesAdapter2 adapter = new AttributesAdapter2(null);
        adapter.setAttributeList(list);
        assertEquals("ID", adapter.getType("id"));
        assertNull(adapter.getType("zone"));
    }
}
