/*
 * Exercises schema value types and DOM helpers: double parsing, ordering and equality; hex and
 * base64 byte decoding with size reporting; qualified-name equality; the DOM error type given to
 * parser errors; an index-backed map's entry views; node data read from a deferred document table;
 * and fragment normalization. Each test builds its subject fresh. The one exception is the context
 * field, which every parseValue and deserialize call shares. Rejected input is checked with a try,
 * fail and catch pattern, so a call that returns normally fails the test.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.xerces.impl.msg.XMLMessageFormatter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.DOMError;

/** Schema values (double, hexBinary, base64Binary, QName) and the DOM error types reported for parser errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmlValuesTest {
    /**
     * Passed to every parse and deserialize call in this class; no assertion reads anything back
     * from it.
     */
    private final KeyValueStore2 context = new NoOpCallbacks();

    @Test
    public void doublesOrderAndTellSignedZerosApart() throws Exception {
        NumericValues doubles = new NumericValues();
        Object one = doubles.parseValue("1.5", context);
        // 1e400 is beyond the largest finite double, yet it is accepted rather than rejected, and
        // the two compare calls show it orders above 1.5 in both argument orders.
        Object big = doubles.parseValue("1e400", context);
        assertEquals(-1, doubles.compareValues(one, big));
        assertEquals(1, doubles.compareValues(big, one));
        Object zero = doubles.parseValue("0", context);
        Object minusZero = doubles.parseValue("-0", context);
        // Ordering and equality disagree on signed zeros: compareValues ranks 0 and -0 as equal,
        // while valuesEqual tells them apart, so code that sorts and code that deduplicates can
        // treat these two values differently.
        assertEquals(0, doubles.compareValues(zero, minusZero));
        assertFalse(doubles.valuesEqual(zero, minusZero));
        // Equality is by numeric value, not by spelling: 15e-1 and 1.5 are the same double.
        assertTrue(doubles.valuesEqual(one, doubles.parseValue("15e-1", context)));
        try {
            // A comma as the decimal separator is refused.
            doubles.parseValue("1,5", context);
            fail("not a double");
        } catch (JsonSyntaxError expected) {
        }
    }

    @Test
    public void binaryValuesReadHexAndBase64() throws Exception {
        ByteBlobSerializer hex = new ByteBlobSerializer();
        // Hex digits are read in either case: 0a gives 10 and FF gives 255, which as a signed byte
        // is -1. That yields {10, -1} and a size of 2 bytes, half the four characters.
        Object bytes = hex.deserialize("0aFF", context);
        assertEquals(new ByteArrayValue(new byte[] {10, -1}), bytes);
        assertEquals(2, hex.getSize(bytes));
        try {
            // g is outside the hex digits, so decoding fails.
            hex.deserialize("0g", context);
            fail("not hex");
        } catch (JsonSyntaxException expected) {
        }

        SerializedBytesType base64 = new SerializedBytesType();
        // Four base64 characters carry 24 bits, so three bytes. A, A, r and / are 0, 0, 43 and 63,
        // which regroup into the bytes 0, 10 and 255 (-1 signed).
        ByteBlob blob = (ByteBlob) base64.deserialize("AAr/", context);
        assertArrayEquals(new byte[] {0, 10, -1}, blob.bytes);
        assertEquals(3, base64.serializedLength(blob));
        // toString must give text that decodes back to an equal blob, so this one line checks both
        // serialization and equals.
        assertEquals(blob, base64.deserialize(blob.toString(), context));
        try {
            // @ is not in the base64 alphabet.
            base64.deserialize("A@==", context);
            fail("not base64");
        } catch (JsonSyntaxError expected) {
        }
    }

    @Test
    public void qualifiedNamesCompareByNamespaceAndLocalPart() {
        // Equality ignores the prefix and the raw name: prefixes a and b in the same namespace
        // match, while changing the namespace or the local part breaks equality.
        XmlQualifiedName a = new XmlQualifiedName("a", "item", "a:item", "urn:x");
        assertEquals(a, new XmlQualifiedName("b", "item", "b:item", "urn:x"));
        assertNotEquals(a, new XmlQualifiedName("a", "item", "a:item", "urn:y"));
        assertNotEquals(a, new XmlQualifiedName("a", "entry", "a:entry", "urn:x"));
        // measure gives 6 here, the same as the character count of the raw form a:item.
        assertEquals(6, new QualifiedNameParser().measure(a));
    }

    @Test
    public void parserErrorsReachTheHandlerWithTheirDomType() throws Exception {
        List<String> seen = new ArrayList<>();
        // The handler records severity, type and line for each error and returns true, so the
        // order of entries in seen follows the order of the reporter calls.
        DomErrorReporter reporter = new DomErrorReporter(error -> {
            seen.add(error.getSeverity() + " " + error.getType() + " " + error.getLocation().getLineNumber());
            return true;
        });
        // Only the line number, 3, is read back by the assertions.
        LocatedError located = new LocatedError("bad", "doc.xml", 3, 7, -1, -1);
        reporter.fatalError(XMLMessageFormatter.XML_DOMAIN, "InvalidCharInContent", located);
        reporter.fatalError(XMLMessageFormatter.XML_DOMAIN, "ETagRequired", located);
        reporter.warning(XMLMessageFormatter.XML_DOMAIN, "InvalidCharInContent", located);
        // A fatal InvalidCharInContent is reported as wf-invalid-character. ETagRequired, and the
        // same InvalidCharInContent key sent as a warning, keep their key as the type.
        assertEquals(DOMError.SEVERITY_FATAL_ERROR + " wf-invalid-character 3", seen.get(0));
        assertEquals(DOMError.SEVERITY_FATAL_ERROR + " ETagRequired 3", seen.get(1));
        assertEquals(DOMError.SEVERITY_WARNING + " InvalidCharInContent 3", seen.get(2));
    }

    @Test
    public void indexedMapReadsAndWritesThroughItsEntries() {
        String[] values = {"a", "b"};
        // The key map assigns positions 0 and 1 in values. The subclass supplies reads and writes
        // by position, and the map builds its entry view on top of them.
        IndexedMap<String, String> map = new IndexedMap<String, String>(ImmutableMap.of("x", 0, "y", 1)) {
            @Override
            public String valueAt(int i) {
                return values[i];
            }

            @Override
            public String setValueAt(int i, String value) {
                String old = values[i];
                values[i] = value;
                return old;
            }

            @Override
            public String describe() {
                return "row";
            }
        };
        List<String> seen = new ArrayList<>();
        // Iteration follows the positions in the key map: x first, then y.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            seen.add(entry.getKey() + "=" + entry.getValue());
        }
        assertEquals("[x=a, y=b]", seen.toString());
        assertTrue(map.entrySet().contains(new java.util.AbstractMap.SimpleEntry<>("y", "b")));
        // setValue on an entry writes through to the array at that entry's position and returns
        // the old value, a.
        assertEquals("a", map.entrySet().iterator().next().setValue("c"));
        // put on a known key also writes at its position and returns the previous value, b.
        assertEquals("b", map.put("y", "d"));
        assertEquals("c,d", values[0] + "," + values[1]);
        try {
            // The keys are fixed by the constructor's map, so an unknown key throws instead of
            // adding an entry.
            map.put("z", "e");
            fail("unknown key");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void deferredNodesReadTheirDataFromTheDocumentTableWhenFirstAsked() {
        DeferredDocument document = new DeferredDocument(true);
        // The create methods return an int index into the document's table, not a node. Each
        // wrapper below is built from the document and an index and reads its data from that
        // table.
        int text = document.createDeferredTextNode("  ", true);
        int instruction = document.createDeferredProcessingInstruction("target", "data");
        IndexedBitEntry textNode = new IndexedBitEntry(document, text);
        assertEquals("  ", textNode.getData());
        // The true passed when the text node was created comes back as element-content whitespace.
        assertTrue(textNode.isElementContentWhitespace());
        IndexedEntry2 instructionNode = new IndexedEntry2(document, instruction);
        assertEquals("target", instructionNode.getTarget());
        assertEquals("data", instructionNode.getData());
        assertEquals("note", new IndexedEntries(document, document.createDeferredComment("note")).getData());
    }

    @Test
    public void fragmentNormalizeJoinsAdjacentTextsAndDropsEmptyOnes() {
        org.apache.xerces.dom.DocumentImpl document = new org.apache.xerces.dom.DocumentImpl();
        // Children in order: text a, text b, element e, then an empty text.
        DocumentFragmentImpl fragment = new DocumentFragmentImpl(document);
        fragment.appendChild(document.createTextNode("a"));
        fragment.appendChild(document.createTextNode("b"));
        fragment.appendChild(document.createElement("e"));
        fragment.appendChild(document.createTextNode(""));
        fragment.normalize();
        // normalize merges a and b into one text node, ab, and removes the empty text, leaving ab
        // and e.
        assertEquals(2, fragment.getChildNodes().getLength());
        assertEquals("ab", fragment.getFirstChild().getNodeValue());
        assertTrue(fragment.isNormalized());
    }
}
