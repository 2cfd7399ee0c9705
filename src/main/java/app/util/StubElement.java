/*
 * Implements the DOM Element interface with no attribute support. Each query returns null or
 * false, and each method that would change an attribute throws DOMException with code 9, which the
 * DOM defines as NOT_SUPPORTED_ERR. Some messages come from shared string helpers. Others come
 * from an inline loop that walks a source text's code points, maps each through Utf8Category,
 * shifts it by keys from a seed provider and by its position, and maps it back. Node fields are
 * set through the StubNode constructor.
 */
package app.util;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.TypeInfo;

public class StubElement extends StubNode implements Element {

    public StubElement() {
    }

    public StubElement(String prefix, String localPart, String rawName, String uri, short nodeType) {
        super(prefix, localPart, rawName, uri, nodeType);
    }

    /**
     * Every attribute and descendant lookup reports absence with null rather than an empty Attr or
     * NodeList, so callers must check for null.
     */
    @Override
    public java.lang.String getAttribute(java.lang.String name) {
        return null;
    }

    @Override
    public java.lang.String getAttributeNS(java.lang.String namespaceURI, java.lang.String localName) {
        return null;
    }

    @Override
    public Attr getAttributeNode(java.lang.String name) {
        return null;
    }

    @Override
    public Attr getAttributeNodeNS(java.lang.String namespaceURI, java.lang.String localName) {
        return null;
    }

    @Override
    public NodeList getElementsByTagName(java.lang.String name) {
        return null;
    }

    @Override
    public NodeList getElementsByTagNameNS(java.lang.String namespaceURI, java.lang.String localName) {
        return null;
    }

    @Override
    public TypeInfo getSchemaTypeInfo() {
        return null;
    }

    @Override
    public java.lang.String getTagName() {
        return null;
    }

    @Override
    public boolean hasAttribute(java.lang.String name) {
        // Consistent with getAttribute returning null: no attribute is ever reported as present.
        return false;
    }

    @Override
    public boolean hasAttributeNS(java.lang.String namespaceURI, java.lang.String localName) {
        return false;
    }

    @Override
    public void removeAttribute(String name) throws DOMException {
        // key is a short, so the seed XOR constant is cut to 16 bits before use; the other inline
        // loops do the same.
        short key = (short) (RandomBits.getSeed() ^ 21046);
        // The array is sized by the source's char count, which code points never exceed. The
        // message is built only from the first index entries.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            int position = index;
            // Each value is offset by key XOR its position, so the offset changes per character;
            // at index 3 it is key ^ 3.
            codes[index] = category.decodeValue((key ^ position) + value);
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public void removeAttributeNS(String namespaceURI, String localName) throws DOMException {
        short key = (short) (RandomBits.getSeed() ^ 7834);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            // Here the shift is subtracted: three times key plus the index, so the third code
            // point loses 3 * key + 2.
            codes[index] = category.decodeValue(value - (key + key + key + index));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public Attr removeAttributeNode(Attr attr) throws DOMException {
        short key = (short) (KeyProviderC.getKey() ^ 64478);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            // The subtracted offset grows by one per position: key at index 0, key + 1 at index 1.
            int offset = key + index;
            codes[index] = category.decodeValue(value - offset);
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public void setAttribute(java.lang.String name, java.lang.String value) throws DOMException {
        // Gets its message from a shared helper called with two keys from RandomBits, instead of
        // through the inline loop.
        throw new DOMException((short) 9, StringDecoderC.decodeString("", (short) (RandomBits.getSeed() ^ 28355), (short) (RandomBits.getSeed() ^ 17197)));
    }

    @Override
    public void setAttributeNS(java.lang.String namespaceURI, java.lang.String qualifiedName, java.lang.String value) throws DOMException {
        // Gets its message from a shared helper called with two keys from SeedGenerator.
        throw new DOMException((short) 9, CryptoUtils.decodeString("", (short) (SeedGenerator.getSeed() ^ 60488), (short) (SeedGenerator.getSeed() ^ 38340)));
    }

    @Override
    public Attr setAttributeNode(Attr attr) throws DOMException {
        short key = (short) (KeyProviderE.getKey() ^ 3713);
        short shift = (short) (KeyProviderE.getKey() ^ 6566);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            int offset = key + index;
            // Subtracts key plus position plus a second shift, so index 2 removes key + 2 + shift.
            int total = offset + shift;
            codes[index] = category.decodeValue(value - total);
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public Attr setAttributeNodeNS(Attr attr) throws DOMException {
        short key = (short) (RandomBits.getSeed() ^ 12105);
        short step = (short) (RandomBits.getSeed() ^ 22287);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            int scaled = index * step;
            short[] table = ShortTable.table;
            // The ShortTable entry is chosen by index modulo the table length, so the table
            // repeats for longer texts. Addition binds tighter than XOR, so index * step + key is
            // formed first and then XORed with the entry.
            codes[index] = category.decodeValue(value - (table[index % table.length] ^ scaled + key));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public void setIdAttribute(String name, boolean isId) throws DOMException {
        // Gets its message from a shared helper called with one key from XorShiftState.
        throw new DOMException((short) 9, AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 55689)));
    }

    @Override
    public void setIdAttributeNS(String namespaceURI, String localName, boolean isId) throws DOMException {
        short key = (short) (RandomBits.getSeed() ^ 11845);
        short step = (short) (RandomBits.getSeed() ^ 3035);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            int scaled = index * step;
            // Subtracts key XOR (index * step); at index 0 this is just key.
            int shifted = value - (key ^ scaled);
            codes[index] = category.decodeValue(shifted);
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }

    @Override
    public void setIdAttributeNode(Attr attr, boolean isId) throws DOMException {
        short key = (short) (MersenneTwister.getSeedInt() ^ 48390);
        short shift = (short) (MersenneTwister.getSeedInt() ^ 60159);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            int offset = key + index;
            // Unlike setAttributeNode, the second shift is taken away here: each value loses key +
            // index - shift.
            int total = offset - shift;
            codes[index] = category.decodeValue(value - total);
            index++;
        }
        String message = new String(codes, 0, index);
        throw new DOMException((short) 9, message);
    }
}
