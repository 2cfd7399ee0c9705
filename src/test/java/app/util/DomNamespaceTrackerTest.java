package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The DOM walker's namespace tracker answers a prefix from the bindings declared so far; a prefix
 * they lack is looked for on the current node's ancestors, and is unbound when none declares it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DomNamespaceTrackerTest {
    @Test
    public void prefixFromBindingsElseAncestors() throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElementNS(null, "root");
        root.setAttributeNS(null, "id", "1");
        Element child = document.createElementNS(null, "child");
        root.appendChild(child);
        Resolver2 symbols = new Resolver2();
        XmlParser parser = new XmlParser(symbols);
        parser.currentNode = child;
        parser.namespaces.declarePrefix(symbols.addSymbol("p"), symbols.addSymbol("urn:p"));
        XmlNamespaceTracker tracker = new XmlNamespaceTracker(parser);
        assertEquals("urn:p", tracker.valueOf(symbols.addSymbol("p")));
        assertNull(tracker.valueOf(symbols.addSymbol("q")));
        assertEquals("id", parser.currentAttribute.localName);
    }
}
