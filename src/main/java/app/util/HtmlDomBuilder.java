/*
 * Builds a Xerces HTML DOM from SAX1 parse events. The first startElement creates the document,
 * and later ones nest new elements under currentElement. endElement walks back up through parents,
 * and text and processing instructions attach to whichever node is open. Calls must run
 * startDocument, then elements, then endDocument. documentReset enforces this: startDocument fails
 * unless the previous document was ended or none was started, and endDocument fails while an
 * element is still open. Processing instructions that arrive before any element wait in
 * pendingNodes and move in front of the root once it exists.
 */
package app.util;

import java.util.Vector;

import org.apache.html.dom.HTMLDocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Node;
import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class HtmlDomBuilder implements DocumentHandler {
    /**
     * Processing instructions seen before the document exists; null when there are none or after
     * they have been moved into the tree.
     */
    public Vector pendingNodes;
    /**
     * The innermost open element; null before the first startElement and again after the root
     * element is closed.
     */
    public ElementImpl currentElement;
    public Locator documentLocator;
    public HTMLDocumentImpl htmlDocument;
    /**
     * The constructor sets this to true, and while it is true ignorableWhitespace drops its input
     * instead of adding text nodes.
     */
    public boolean ignoreWhitespace;
    /**
     * True when a new document may be started; the constructor and endDocument set it, and
     * startDocument clears it.
     */
    public boolean documentReset;

    /**
     * Adds a text node under the open element; like characters, it throws when no element is open.
     */
    public void appendText(String string) throws SAXException {
        if (this.currentElement == null) {
            throw new SAXException(JarVerifier.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffa69e)));
        }

        this.currentElement.appendChild(new TextNode(
                this.htmlDocument, string));
    }

    /**
     * Returns the document built so far as a ConfigDocument; null before the first startElement
     * and after startDocument clears it.
     */
    public ConfigDocument getDocument() {
        Object object = this.htmlDocument;
        return (ConfigDocument) object;
    }

    @Override
    public void characters(char[] characters, int n, int n2) throws SAXException {
        // Character data outside any element is rejected with a SAXException rather than dropped.
        if (this.currentElement == null) {
            short s = (short) (SeedProvider.seedValue() ^ 0xffffcc29);
            short s2 = (short) (SeedProvider.seedValue() ^ 0xffffde0e);
            int[] dst = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int inChar = 0;
            while (charCursor.hasNext()) {
                int outChar = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(outChar);
                dst[inChar] = category.decodeValue((inChar * s2 ^ s) + category.encodeValue(outChar));
                inChar++;
            }
            String exceptionMsg = new String(dst, 0, inChar);
            throw new SAXException(exceptionMsg);
        }

        // As in SAX, n is the start offset and n2 the count, so only that slice of the array
        // becomes the text node.
        this.currentElement.appendChild(new TextNode(
                this.htmlDocument,
                new String(characters, n, n2)));
    }

    @Override
    public void endDocument() throws SAXException {
        // Ending when no element was ever started is an error, and so is ending while elements
        // remain open.
        if (this.htmlDocument == null) {
            short s = (short) (SeedProvider.seedValue() ^ 0xffff8315);
            short s2 = (short) (SeedProvider.seedValue() ^ 0xffff8869);
            int[] dst = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int inChar = 0;
            while (charCursor.hasNext()) {
                int outChar = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(outChar);
                dst[inChar] = category.decodeValue(category.encodeValue(outChar) - (s + inChar) - s2);
                inChar++;
            }
            throw new SAXException(new String(dst, 0, inChar));
        }
        if (this.currentElement != null) {
            throw new SAXException(CryptoUtils.decodeString(""
                    , (short) (RandomBits.getSeed() ^ 0x212), (
                    short) (RandomBits.getSeed() ^ 0x61a4)));
        }
        this.currentElement = null;
        // Lets the next startDocument proceed.
        this.documentReset = true;
    }

    @Override
    public void endElement(String string) throws SAXException {
        // A closing tag with nothing open is rejected, for example one that arrives after the root
        // was closed.
        if (this.currentElement == null) {
            short s = (short) (SeedGenerator.getSeed() ^ 0xffffe4dc);
            short s2 = (short) (SeedGenerator.getSeed() ^ 0xffffd70b);
            int[] dst = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int inChar = 0;
            while (charCursor.hasNext()) {
                int outChar = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(outChar);
                dst[inChar] = category.decodeValue(category.encodeValue(outChar) - (inChar * s2 ^ s));
                inChar++;
            }
            String string2 = new String(dst, 0, inChar);
            throw new SAXException(string2);
        }
        // Names match case-insensitively, so </DIV> closes div; any other name throws, and the
        // message includes that name.
        if (this.currentElement.getNodeName().equalsIgnoreCase(string)) {
            Node node = this.currentElement.getParentNode();
            // the document node itself is not an element, so closing the root leaves no current element
            this.currentElement = node == this.currentElement.getOwnerDocument() ? null
                    : (ElementImpl) this.currentElement.getParentNode();
            return;
        }

        throw new SAXException(
                new StringBuffer().append(LegacyUtils.decodeStringKeyed(""
                        , (short) (RandomBits.getSeed() ^ 0x1e9e), (
                        short) (RandomBits.getSeed() ^ 0x4c13))).append(string
                ).append(AppUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x1e9a))).append(string).toString());
    }

    @Override
    public void ignorableWhitespace(char[] cArray, int offset, int length) throws SAXException {
        if (this.ignoreWhitespace) {
            return;
        }

        this.currentElement.appendChild(new TextNode(this.htmlDocument,
                new String(cArray, offset, length)));
    }

    @Override
    public void processingInstruction(String string, String string2) throws SAXException {
        if (this.currentElement == null
                && this.htmlDocument == null) {
            // no document yet: keep the instruction until the root element exists
            if (this.pendingNodes == null) {
                this.pendingNodes = new Vector();
            }
            // Created with no owner document, since none exists yet.
            this.pendingNodes.addElement(new ProcessingInstructionNode(null, string, string2));
            return;
        }

        // Both being null was handled above, so this test is true exactly when an element is open,
        // and the instruction becomes that element's child.
        if (this.currentElement != null || this.htmlDocument == null) {
            this.currentElement.appendChild(new ProcessingInstructionNode(this.htmlDocument,
                    string, string2));
            return;
        }

        // The document exists but no element is open, meaning the root was closed, so the
        // instruction goes at document level after the root.
        this.htmlDocument.appendChild(new ProcessingInstructionNode(this.htmlDocument,
                string, string2));
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        this.documentLocator = locator;
    }

    @Override
    public void startDocument() throws SAXException {
        // Calling startDocument twice without endDocument between the calls throws.
        if (this.documentReset == false) {
            short s = (short) (ConfigSeedSource.getSeed() ^ 0xffffe6e2);
            short s2 = (short) (ConfigSeedSource.getSeed() ^ 0xffff8bdd);
            int[] dst = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int inChar = 0;
            while (charCursor.hasNext()) {
                int outChar = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(outChar);
                dst[inChar] = category.decodeValue(category.encodeValue(outChar) - (s + inChar) + s2);
                inChar++;
            }
            throw new SAXException(new String(dst, 0, inChar));
        }

        // Drops any previous document so that the next startElement builds a fresh one.
        this.htmlDocument = null;
        this.documentReset = false;
    }

    @Override
    public synchronized void startElement(String string, AttributeList attributeList) throws SAXException {
        if (string == null) {
            throw new SAXException(JarVerifier.decodeWithTable("", (short) (XorShiftState.seedValue() ^ 0xffffe4d4)));
        }
        // On the document's first element, the new document's own document element becomes the
        // root. The name string is not used to create it, but the attributes are still copied onto
        // it below.
        if (this.htmlDocument == null) {
            this.htmlDocument = new HTMLDocumentImpl();
            this.currentElement = (ElementImpl) this.htmlDocument.getDocumentElement();
            // Fails when the new document has no document element to serve as the root.
            if (this.currentElement == null) {
                short s = (short) (RandomBits.getSeed() ^ 0x3c3d);
                int[] dst = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int inChar = 0;
                while (charCursor.hasNext()) {
                    int outChar = charCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(outChar);
                    dst[inChar] = category.decodeValue(
                            category.encodeValue(outChar) - (s + s + inChar));
                    inChar++;
                }
                throw new SAXException(new String(dst, 0, inChar));
            }
            // move the instructions seen before the root element in front of it, keeping their order
            if (this.pendingNodes != null) {
                // Counts n down from the list size, inserting entry n-1 directly before the root
                // on each pass. When n reaches 0 the list is dropped, so later instructions go
                // straight into the tree.
                int n = this.pendingNodes.size();
                do {
                    int n2 = n - 1;
                    if (n <= 0) {
                        this.pendingNodes = null;
                        break;
                    }
                    this.htmlDocument.insertBefore((Node) this.pendingNodes.elementAt(n2
                    ), this.currentElement);
                    n = n2;
                } while (true);
            }
        } else {
            // A second top-level element after the root was closed is rejected.
            if (this.currentElement == null) {
                throw new SAXException(JarVerifier.decodeWithDoubleKey("", (short) (RandomBits.getSeed() ^ 0x7794)));
            }
            // Creates the nested element, attaches it under the open element and makes it the open
            // one, so endElement can later step back to its parent.
            ElementImpl htmlElement = (ElementImpl) this.htmlDocument.createElement(string
            );
            this.currentElement.appendChild(htmlElement);
            this.currentElement = htmlElement;
        }
        if (attributeList == null) {
            return;
        }
        int n = 0;
        // Copies each attribute by index onto the element just opened, so two attributes mean
        // setAttribute calls for index 0 and 1; a null list adds none.
        while (n < attributeList.getLength()) {
            this.currentElement.setAttribute(attributeList.getName(n
            ), attributeList.getValue(n
            ));
            ++n;
        }
    }

    public HtmlDomBuilder() {
        this.ignoreWhitespace = true;
        this.documentReset = true;
    }
}
