/*
 * Builds a namespaced document with the DOM implementation, then serializes it to a string through
 * an LSSerializer and an LSOutput adapter holding a character stream.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

/** A document made by the DOM implementation, built and written out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmlDomImplementationTest {
    private final DOMImplementation dom = XmlDomImplementation.getInstance();

    @Test
    public void buildsADocumentAndWritesItOut() {
        // The child uses the root's namespace, so the output declares xmlns once on the root and
        // the child needs none.
        Document document = dom.createDocument("urn:devices", "site", null);
        Element device = document.createElementNS("urn:devices", "device");
        device.setAttribute("id", "d-7");
        device.appendChild(document.createTextNode("scanner & printer"));
        document.getDocumentElement().appendChild(device);

        LSSerializer serializer = ((DOMImplementationLS) dom).createLSSerializer();
        // Turning off the declaration keeps an XML prolog out of the compared string; the
        // ampersand in the text is still escaped as &amp;.
        serializer.getDomConfig().setParameter("xml-declaration", false);
        DomOutputAdapter output = new DomOutputAdapter();
        StringWriter text = new StringWriter();
        output.setCharacterStream(text);
        // write returns true once the document has gone to the adapter's character stream.
        assertTrue(serializer.write(document, output));
        assertEquals("<site xmlns=\"urn:devices\"><device id=\"d-7\">scanner &amp; printer</device></site>", text.toString());
    }
}
