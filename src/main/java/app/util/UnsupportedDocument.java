/*
 * Implements org.w3c.dom.Document with almost no behavior, and documentUri is its only state.
 * Adoption, import, renaming and normalization throw a DOMException, as do element, attribute,
 * CDATA, entity reference and processing instruction creation. So do getDomConfig,
 * getXmlStandalone and the setters for XML version, standalone and strict checking. The remaining
 * factories and queries return null, or false for strict checking. Each exception message is built
 * at runtime, either by a keyed helper or by an inline loop that shifts the code points of a
 * source string. Callers must handle both null results and exceptions.
 */
package app.util;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public class UnsupportedDocument extends AbstractDomNode implements Document {
    /**
     * Null until setDocumentURI stores a value, which getDocumentURI returns unchanged.
     */
    public String documentUri = null;

    @Override
    public Node adoptNode(Node node) throws DOMException {
        // The cast to short keeps the low 16 bits of the XOR. Each code point below is lowered by
        // key + index, for example by key + 4 at index 4.
        short key = (short) (XorShiftState.seedValue() ^ 0xffffc450);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of(ch);
            // The offset is applied to the value toCode gives for the character, and the result is
            // converted back with fromCode of the same category.
            codes[index] = category.fromCode(category.toCode(ch) - (key + index));
            index++;
        }
        String message = new String(codes, 0, index);
        // Code 9 is the DOM standard's NOT_SUPPORTED_ERR, and every throwing method in this class
        // uses it.
        throw new DOMException((short) 9, message);
    }

    @Override
    public Attr createAttribute(String name) throws DOMException {
        // The message comes from one helper call with two seed-derived keys, not from an inline
        // loop.
        throw new DOMException((short) 9,
                StringDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd753),
                (short) (MersenneTwister.getSeedInt() ^ 0xffffd60e)));
    }

    @Override
    public Attr createAttributeNS(String namespaceURI, String qualifiedName) throws DOMException {
        short key = (short) (SeedProvider.seedValue() ^ 0xffffd744);
        short key2 = (short) (SeedProvider.seedValue() ^ 0xffffae58);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of(ch);
            // The offset here is key + index - key2, added to each code point.
            codes[index] = category.fromCode(key + index + category.toCode(ch) - key2);
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public CDATASection createCDATASection(String data) throws DOMException {
        short key = (short) (SeedProvider.seedValue() ^ 0xffffddda);
        short key2 = (short) (SeedProvider.seedValue() ^ 0xffffd06c);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of(ch);
            // Each code point drops by key + index and then by key2.
            codes[index] = category.fromCode(category.toCode(ch) - (key + index) - key2);
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public Comment createComment(final String s) {
        // Returns null rather than throwing, unlike createElement and createAttribute.
        return null;
    }

    @Override
    public DocumentFragment createDocumentFragment() {
        // Also returns null instead of a fragment.
        return null;
    }

    @Override
    public Element createElement(String tagName) throws DOMException {
        // Rejected like createElement's namespaced form, so this document builds no elements
        // itself.
        throw new DOMException((short) 9,
                TextDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffc87b),
                (short) (XorShiftState.seedValue() ^ 0xffffcda1)));
    }

    @Override
    public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException {
        short key = (short) (RandomBits.getSeed() ^ 0x7ed4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of(ch);
            // The offset uses XOR rather than addition, key ^ index, so index 0 subtracts key
            // itself.
            codes[index] = category.fromCode(category.toCode(ch) - (key ^ index));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public EntityReference createEntityReference(String name) throws DOMException {
        short key = (short) (XorShiftState.seedValue() ^ 0xffffd931);
        short key2 = (short) (XorShiftState.seedValue() ^ 0xffffe5a8);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of(ch);
            // By precedence the offset is (index * key2) ^ key, so index 0 again subtracts key
            // alone.
            codes[index] = category.fromCode(category.toCode(ch) - (index * key2 ^ key));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public ProcessingInstruction createProcessingInstruction(String target, String data) throws DOMException {
        short key = (short) (RandomBits.getSeed() ^ 0x3c54);
        short key2 = (short) (RandomBits.getSeed() ^ 0x5813);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of(ch);
            // Each code point is lowered by key + index and then raised by key2.
            codes[index] = category.fromCode(category.toCode(ch) - (key + index) + key2);
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public Text createTextNode(final String s) {
        // Null, like createComment, while element creation throws.
        return null;
    }

    @Override
    public DocumentType getDoctype() {
        // No doctype is tracked, so this is always null.
        return null;
    }

    @Override
    public Element getDocumentElement() {
        // Always null; no root element is stored.
        return null;
    }

    @Override
    public String getDocumentURI() {
        return this.documentUri;
    }

    @Override
    public DOMConfiguration getDomConfig() {
        short key = (short) (KeyProviderC.seedValue() ^ 0xffffd04d);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of(ch);
            // Each code point is lowered by 2*key + index.
            codes[index] = category.fromCode(category.toCode(ch) - (key + key + index));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public Element getElementById(final String s) {
        // Lookups return null, not an empty NodeList, so callers must null-check before iterating.
        return null;
    }

    @Override
    public NodeList getElementsByTagName(final String s) {
        return null;
    }

    @Override
    public NodeList getElementsByTagNameNS(final String s, final String s2) {
        return null;
    }

    @Override
    public DOMImplementation getImplementation() {
        return null;
    }

    @Override
    public String getInputEncoding() {
        // Both encoding queries return null, since no parsed input is tracked.
        return null;
    }

    @Override
    public boolean getStrictErrorChecking() {
        // Reports false, yet setStrictErrorChecking throws, so this value cannot change.
        return false;
    }

    @Override
    public String getXmlEncoding() {
        return null;
    }

    @Override
    public boolean getXmlStandalone() {
        // Unlike getXmlVersion and getXmlEncoding, which return null, this getter throws.
        throw new DOMException((short) 9, JarVerifier.decode("", (short) (KeyProviderE.seedValue() ^ 0x46df)));
    }

    @Override
    public String getXmlVersion() {
        // Null, while setXmlVersion throws, so no version is ever recorded.
        return null;
    }

    @Override
    public Node importNode(Node node, boolean deep) throws DOMException {
        // Importing, like adopting, is refused whatever the node or the deep flag.
        throw new DOMException((short) 9,
                JarVerifier.unmask("", (short) (XorShiftState.seedValue() ^ 0xffffa281)));
    }

    @Override
    public void normalizeDocument() {
        // Throws even though it takes no arguments and returns nothing.
        throw new DOMException((short) 9, StringMask.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffeee8)));
    }

    @Override
    public Node renameNode(Node node, String namespaceURI, String qualifiedName) throws DOMException {
        short key = (short) (SeedProvider.seedValue() ^ 0xffffaa73);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of(ch);
            // Each code point is raised by 3*key + index.
            codes[index] = category.fromCode(key + key + key + index + category.toCode(ch));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public void setDocumentURI(final String documentUri) {
        this.documentUri = documentUri;
    }

    @Override
    public void setStrictErrorChecking(final boolean b) {
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffc933);
        short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff9381);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.of(ch);
            // Each code point is raised by key + index + key2; b is never read, because the method
            // always throws.
            codes[index] = category.fromCode(key + index + category.toCode(ch) + key2);
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public void setXmlStandalone(final boolean b) {
        // Throws for either value of b.
        throw new DOMException((short) 9,
                StringMask.unmask("", (short) (SeedProvider.seedValue() ^ 0xffff9094)));
    }

    @Override
    public void setXmlVersion(String s) throws DOMException {
        // The helper takes two keys derived from the same seed.
        throw new DOMException((short) 9,
                CharShifter.decode("", (short) (XorShiftState.seedValue() ^ 0xffffa9af), (short) (XorShiftState.seedValue() ^ 0xfffffa76)));
    }
}
