/*
 * Keeps a node's enabled flag, its parent link and an ordered child list, and answers every other
 * node operation by throwing a DOMException. The parent and children are plain public fields:
 * setParent, getParent and hasParent work on the parent, while appendChild, removeChild and
 * getChildren work on the same Vector without copying it. Each throwing method first builds two
 * message strings, either with a helper decoder or with its own loop that walks a CharCursor,
 * picks a CharCodec for each code point and adds or subtracts seed-derived keys. It then passes
 * both strings to LocaleMessages.getString with a null third argument and throws the result.
 */
package app.util;

import java.util.Vector;

import org.w3c.dom.DOMException;

/**
 * Node that keeps a parent and a child list; every other operation throws a
 * {@link DOMException} with code 9 (NOT_SUPPORTED_ERR).
 */
public class UnsupportedNode implements DomNode {
    /**
     * Read through isEnabled; the constructors set it, and because it is public, callers can also
     * change it directly.
     */
    public boolean enabled;
    /**
     * Stays null until setParent is called; hasParent reports whether it is set, and passing null
     * to setParent detaches the node again.
     */
    public ParentNode parent;
    /**
     * Raw Vector of child nodes, in the order they were appended; every instance starts with its
     * own empty Vector, so nodes never share a child list.
     */
    public Vector children;
    
    /**
     * Creates an enabled node with no parent and an empty child list.
     */
    public UnsupportedNode() {
        this.enabled = true;
        this.parent = null;
        this.children = new Vector();
    }
    
    /**
     * The flag is first set to true like the other fields and is then overwritten on the last
     * line, so the node ends up enabled exactly when the argument is true.
     */
    public UnsupportedNode(boolean enabled) {
        this.enabled = true;
        this.parent = null;
        this.children = new Vector();
        this.enabled = enabled;
    }
    
    /**
     * Reports the flag from the constructor or from a direct write to the public field; no method
     * in this class changes it.
     */
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
    
    @Override
    public void setNodeValue(final String value) {
        // Message key: a helper decoder is given a short key built by XORing the device seed with
        // a constant, and the cast keeps only the low 16 bits of that int, so a result of 0x12345
        // would become 0x2345.
        final String first = AppUtils.decodeStringWithKey("", (short) (KeyProviderE.getDeviceSeed() ^ 0x28D4));
        // Per-call key for the loop below; SeededRandom is read again on each call rather than
        // cached in a field.
        final short key = (short) (SeededRandom.nextInt() ^ 0xFFFFC31C);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each stored value is the codec's encoding plus three copies of the key plus the
            // position, so with key 2 at position 1 the codec decodes encoded plus 7; the same
            // codec both encodes and decodes, which keeps each character in its own code-point
            // range.
            codes[index] = codec.decodeValue(key + key + key + index + codec.encodeValue(codePoint));
            ++index;
        }
        // Only the first index code points are used, so the String is exactly as long as the
        // number of characters the loop wrote.
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(codes, "".length(), index), null));
    }
    
    /**
     * Appends to the end of the child list, with no check for null, for duplicates or for a child
     * that already has another parent; the child's own parent link is not touched.
     */
    @Override
    public void appendChild(final DomNode child) {
        this.children.addElement(child);
    }
    
    /**
     * Never returns a clone, whatever the deep flag is; both message parts come from helper
     * decoders whose keys are built from two different seed sources.
     */
    @Override
    public Attr2 cloneNode(final boolean deep) {
        throw new DOMException((short) 9, LocaleMessages.getString(AppUtils.decodeStringWithKey("", (short) (XorShiftState.seedValue() ^ 0xFFFFD02A)), LegacyUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xFFFFCB06)), null));
    }
    
    /**
     * Returns the live list itself, so changes a caller makes to it go straight into this node's
     * children, and later calls to appendChild or removeChild show up in the list the caller
     * already holds.
     */
    public Vector getChildren() {
        return this.children;
    }
    
    /**
     * Throws for any tag name without looking at the argument; the message comes from a helper
     * decoder plus one local loop.
     */
    @Override
    public EntityNode getElementsByTagName(final String name) throws DOMException {
        // Two shorts from the same config seed, each XORed with its own constant, act as the
        // decoder's two key parameters.
        final String first = StringDecoderC.decodeStringShift("", (short) (KeyProviderC.getConfigSeed() ^ 0xFFFFC26D), (short) (KeyProviderC.getConfigSeed() ^ 0xFFFFA833));
        final short key = (short) (SeededRandom.nextInt() ^ 0xFFFF9D8C);
        // Subtracted in the loop below, after the key and position have been added.
        final short offset = (short) (SeededRandom.nextInt() ^ 0xFFFFFC6F);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds the key and the position to the encoded value and then subtracts the offset, so
            // with key 5, position 2 and offset 3 the net change is plus 4.
            codes[index] = codec.decodeValue(key + index + codec.encodeValue(codePoint) - offset);
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(codes, "".length(), index), null));
    }
    
    /**
     * Replaces the parent link only; it neither adds this node to the new parent's children nor
     * removes it from the old parent's children.
     */
    public void setParent(final ParentNode parent) {
        this.parent = parent;
    }
    
    /**
     * Throws for any namespace and local name without reading them; both message parts come
     * straight from helper decoders.
     */
    @Override
    public AttributeDecl getElementsByTagNameNS(final String namespaceURI, final String localName) throws DOMException {
        throw new DOMException((short) 9, LocaleMessages.getString(StringDecoderC.decodeKeyedB("", (short) (SeededRandom.nextInt() ^ 0xFFFFFCC2), (short) (SeededRandom.nextInt() ^ 0xFFFF8667)), AppUtils.decodeString("", (short) (RandomBits.getSeed() ^ 0x5EE6)), null));
    }
    
    /**
     * Never returns a range and never reads start, end or type; it builds two strings and throws
     * the DOMException, even though CodedException2 is the declared checked exception.
     */
    @Override
    public RangeView insertNode(final int start, final int end, final short type) throws CodedException2 {
        // key and step are two shorts from the same seed, each XORed with its own constant, and
        // both feed the table-based formula below.
        final short key = (short) (SeedGenerator.getSeed() ^ 0xFFFFC0D6);
        final short step = (short) (SeedGenerator.getSeed() ^ 0xFFFFE75C);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int encoded = codec.encodeValue(codePoint);
            // Java applies + and * before ^, so this reads table entry XOR (key + key + index *
            // step), and the result is then added to the encoded value; the modulo keeps the table
            // index in range for any position, provided ShortTable.table is not empty.
            codes[index] = codec.decodeValue((ShortTable.table[index % ShortTable.table.length] ^ key + key + index * step) + encoded);
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        // The second string uses a different seed source and a simpler formula than the first.
        final short secondKey = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFAC5C);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The parentheses make the XOR happen first: key XOR position, then plus the encoded
            // value. With key 6 at position 3 the adjustment is 5.
            secondCodes[secondIndex] = codec.decodeValue((secondKey ^ secondIndex) + codec.encodeValue(codePoint));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * Never records the document; the call always ends in the DOMException below.
     */
    public void setOwnerDocument(final Attr2 document) {
        final short key = (short) (KeyProviderE.getDeviceSeed() ^ 0x3BDF);
        final short step = (short) (KeyProviderE.getDeviceSeed() ^ 0x3B10);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Reads as (index * step) XOR key, because * binds tighter than ^; at position 0 the
            // adjustment is simply the key.
            codes[index] = codec.decodeValue((index * step ^ key) + codec.encodeValue(codePoint));
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        // The second string takes both its key and its offset from the same MersenneTwister seed
        // value, XORed with different constants.
        final short secondKey = (short) (MersenneTwister.getSeedInt() ^ 0xFFFF86AF);
        final short secondOffset = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFFDAA);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Same add-then-subtract pattern as in getElementsByTagName: key plus position minus
            // offset, added to the encoded value.
            secondCodes[secondIndex] = codec.decodeValue(secondKey + secondIndex + codec.encodeValue(codePoint) - secondOffset);
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * Never returns a URI; the first message part comes from the local loop and the second from a
     * JarVerifier decoder.
     */
    @Override
    public String getBaseURI() {
        final short key = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFC525);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Two copies of the key plus the position are added to each encoded value, so with key
            // 4 at position 1 the codec decodes encoded plus 9.
            codes[index] = codec.decodeValue(key + key + index + codec.encodeValue(codePoint));
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(new String(codes, "".length(), index), JarVerifier.decodeWithTable("", (short) (SeedGenerator.getSeed() ^ 0xFFFFAA20)), null));
    }
    
    /**
     * The text argument is ignored; both strings are built and then the exception is thrown.
     */
    @Override
    public void setTextContent(final String text) {
        final short key = (short) (SeedProvider.seedValue() ^ 0xFFFFA1DD);
        final short offset = (short) (SeedProvider.seedValue() ^ 0xFFFF85EF);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts key plus position and then adds the offset back, so with key 5, position 1
            // and offset 2 the net change is minus 4.
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (key + index) + offset);
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (SeededRandom.nextInt() ^ 0xFFFFC56C);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts two copies of the second key plus the position, which mirrors the additive
            // form used in getBaseURI.
            secondCodes[secondIndex] = codec.decodeValue(codec.encodeValue(codePoint) - (secondKey + secondKey + secondIndex));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * Never returns an attribute list; both message parts come from helper decoders with
     * differently seeded keys.
     */
    @Override
    public NodeListRef getAttributes() {
        throw new DOMException((short) 9, LocaleMessages.getString(StringDecoderB.decodeText("", (short) (KeyProviderE.getDeviceSeed() ^ 0x222E)), JarVerifier.decodeWithOffset("", (short) (RandomBits.getSeed() ^ 0x68BE)), null));
    }
    
    /**
     * Even the node type is unavailable, so callers cannot tell what kind of node this is through
     * the DomNode interface; they have to test for the class instead.
     */
    @Override
    public short getNodeType() {
        throw new DOMException((short) 9, LocaleMessages.getString(CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.nextInt() ^ 0xFFFF9A7B), (short) (SeededRandom.nextInt() ^ 0xFFFF9441)), StringDecoderB.decodeXorText("", (short) (SeedProvider.seedValue() ^ 0xFFFFBD25)), null));
    }
    
    /**
     * Throws instead of wrapping the children field, so the children are only reachable through
     * getChildren and hasChildNodes cannot report them either.
     */
    @Override
    public NodeListRef getChildNodes() {
        final short key = (short) (RandomBits.getSeed() ^ 0x79FF);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Same additive formula as in getBaseURI, but keyed from RandomBits.
            codes[index] = codec.decodeValue(key + key + index + codec.encodeValue(codePoint));
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (KeyProviderE.getDeviceSeed() ^ 0x5C81);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int encoded = codec.encodeValue(codePoint);
            // Because + binds before ^, the subtracted amount is table entry XOR (second key +
            // position); with a table entry of 1, key 2 and position 0 that is 1 XOR 2, which is
            // 3, taken away from the encoded value.
            secondCodes[secondIndex] = codec.decodeValue(encoded - (ShortTable.table[secondIndex % ShortTable.table.length] ^ secondKey + secondIndex));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * True as soon as any non-null parent has been set with setParent or written to the field.
     */
    public boolean hasParent() {
        return this.parent != null;
    }
    
    /**
     * Never yields a position value; the two strings feed the exception message.
     */
    @Override
    public short getDocumentPosition() {
        final short key = (short) (SeededRandom.nextInt() ^ 0xFFFF994B);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int encoded = codec.encodeValue(codePoint);
            // Table entry XOR (key + key + position), added to the encoded value; the same shape
            // as in insertNode, but without the step multiplier.
            codes[index] = codec.decodeValue((ShortTable.table[index % ShortTable.table.length] ^ key + key + index) + encoded);
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (SeedProvider.seedValue() ^ 0xFFFFBEE2);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Three copies of the key plus the position, the same additive form as in
            // setNodeValue.
            secondCodes[secondIndex] = codec.decodeValue(secondKey + secondKey + secondKey + secondIndex + codec.encodeValue(codePoint));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * Throws even when the child list is not empty, so callers that want to know whether there are
     * children have to check getChildren().isEmpty() instead.
     */
    @Override
    public boolean hasChildNodes() {
        final String first = StringDecoderB.decodeText("", (short) (RandomBits.getSeed() ^ 0x31D3));
        final short key = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFE73B);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts key plus position, so with key 3 at position 2 the codec decodes encoded
            // minus 5.
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (key + index));
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(codes, "".length(), index), null));
    }
    
    public void setDocumentType(final Attr2 type) {
        final short key = (short) (KeyProviderE.getDeviceSeed() ^ 0x43DE);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts three copies of the key plus the position, the reverse of the additive
            // form used in setNodeValue.
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (key + key + key + index));
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (KeyProviderC.getConfigSeed() ^ 0xFFFFD4B4);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts second key plus position, with the key taken from the config seed.
            secondCodes[secondIndex] = codec.decodeValue(codec.encodeValue(codePoint) - (secondKey + secondIndex));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * None of the four arguments is read; the method always ends in the exception below.
     */
    @Override
    public AttrView setAttributeNS(final String namespaceURI, final String qualifiedName, final String localName, final String value) throws DOMException {
        final short key = (short) (SeedGenerator.getSeed() ^ 0xFFFFE2ED);
        final short offset = (short) (SeedGenerator.getSeed() ^ 0xFFFF9F1A);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts key plus position and then also subtracts the offset, so with key 2,
            // position 1 and offset 4 the net change is minus 7.
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (key + index) - offset);
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFE83D);
        final short secondStep = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFF481);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int encoded = codec.encodeValue(codePoint);
            // Subtracts table entry XOR (position * step + second key); the multiplication happens
            // first, then the addition, then the XOR.
            secondCodes[secondIndex] = codec.decodeValue(encoded - (ShortTable.table[secondIndex % ShortTable.table.length] ^ secondIndex * secondStep + secondKey));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * Throws like getChildNodes does, so neither method gives a view of the children field.
     */
    @Override
    public NodeListRef getChildNodesView() {
        final short key = (short) (SeedGenerator.getSeed() ^ 0xFFFFABFD);
        final short step = (short) (SeedGenerator.getSeed() ^ 0xFFFFA3DA);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // (index * step) XOR key, added to the encoded value, as in setOwnerDocument.
            codes[index] = codec.decodeValue((index * step ^ key) + codec.encodeValue(codePoint));
            ++index;
        }
        // The second message part comes from a helper decoder that takes two keys, both derived
        // from XorShiftState.
        throw new DOMException((short) 9, LocaleMessages.getString(new String(codes, "".length(), index), CryptoUtils.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xFFFFB294), (short) (XorShiftState.seedValue() ^ 0xFFFF83F0)), null));
    }
    
    /**
     * Returns the field as it stands, which may be null; check hasParent first if a null would
     * cause trouble.
     */
    public ParentNode getParent() {
        return this.parent;
    }
    
    /**
     * Both arguments are ignored; the message comes from a helper decoder plus one loop that
     * subtracts key plus position.
     */
    @Override
    public AttrNodeView getAttributeNS(final String namespaceURI, final String localName) throws DOMException {
        final String first = StringDecoderB.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xFFFF8470));
        final short key = (short) (RandomBits.getSeed() ^ 0xB1B);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (key + index));
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(codes, "".length(), index), null));
    }
    
    /**
     * Throws even when the children vector holds elements; the first element can be read with
     * getChildren().firstElement() instead.
     */
    @Override
    public DomNode getFirstChild() {
        final short key = (short) (RandomBits.getSeed() ^ 0x3E87);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int encoded = codec.encodeValue(codePoint);
            // Table entry XOR (key + key + position), added to the encoded value, the same formula
            // as in getDocumentPosition but with a RandomBits key.
            codes[index] = codec.decodeValue((ShortTable.table[index % ShortTable.table.length] ^ key + key + index) + encoded);
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (SeedProvider.seedValue() ^ 0xFFFFC0EB);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds three copies of the second key plus the position.
            secondCodes[secondIndex] = codec.decodeValue(secondKey + secondKey + secondKey + secondIndex + codec.encodeValue(codePoint));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * The first part comes from a helper decoder given two keys from the device seed; the second
     * comes from a table-based loop.
     */
    @Override
    public String getLocalName() {
        final String first = StringDecoderB.decodeTextWithKey("", (short) (KeyProviderE.getDeviceSeed() ^ 0x1E5B), (short) (KeyProviderE.getDeviceSeed() ^ 0x197B));
        final short key = (short) (XorShiftState.seedValue() ^ 0xFFFFB20F);
        final short step = (short) (XorShiftState.seedValue() ^ 0xFFFFBC28);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int encoded = codec.encodeValue(codePoint);
            // Subtracts table entry XOR (position * step + key), the same shape as in
            // setAttributeNS but keyed from XorShiftState.
            codes[index] = codec.decodeValue(encoded - (ShortTable.table[index % ShortTable.table.length] ^ index * step + key));
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(codes, "".length(), index), null));
    }
    
    /**
     * Never returns a namespace; both strings come from local loops.
     */
    @Override
    public String getNamespaceURI() {
        final short key = (short) (XorShiftState.seedValue() ^ 0xFFFFF2FC);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The parentheses make the subtraction take key XOR position, so with key 6 at
            // position 2 the codec decodes encoded minus 4.
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (key ^ index));
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (SeededRandom.nextInt() ^ 0xFFFF9222);
        final short secondStep = (short) (SeededRandom.nextInt() ^ 0xFFFFE260);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts (position * step) XOR second key.
            secondCodes[secondIndex] = codec.decodeValue(codec.encodeValue(codePoint) - (secondIndex * secondStep ^ secondKey));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * Even the node name is unavailable; both message parts come from helper decoders.
     */
    @Override
    public String getNodeName() {
        throw new DOMException((short) 9, LocaleMessages.getString(StringDecoderC.decodeKeyedC("", (short) (SeededRandom.nextInt() ^ 0xFFFFAE78), (short) (SeededRandom.nextInt() ^ 0xFFFFC959)), LegacyUtils.decodeStringShifted("", (short) (MersenneTwister.getSeedInt() ^ 0xFFFFC3F8)), null));
    }
    
    /**
     * Never returns a prefix; both strings are built by loops and passed to LocaleMessages.
     */
    @Override
    public String getPrefix() {
        final short key = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFC602);
        final short offset = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFB658);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds key, position and offset together with the encoded value, so with key 1,
            // position 2 and offset 3 the adjustment is plus 6.
            codes[index] = codec.decodeValue(key + index + codec.encodeValue(codePoint) + offset);
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (KeyProviderC.getConfigSeed() ^ 0xFFFF88BA);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds second key plus position, which is the additive mirror of the subtraction in
            // hasChildNodes.
            secondCodes[secondIndex] = codec.decodeValue(secondKey + secondIndex + codec.encodeValue(codePoint));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * The data argument is ignored; the exception message combines a helper-decoded key with one
     * loop.
     */
    @Override
    public void setData(final String data) {
        final String first = AppUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xFFFFAD86));
        final short key = (short) (SeededRandom.nextInt() ^ 0xFFFFAE4A);
        final short step = (short) (SeededRandom.nextInt() ^ 0xFFFFC41E);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts (position * step) XOR key, the same formula as in getNamespaceURI's second
            // loop.
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (index * step ^ key));
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(codes, "".length(), index), null));
    }
    
    /**
     * Builds its strings the same way as setAttributeNS, with keys from XorShiftState and then
     * MersenneTwister.
     */
    @Override
    public void setUserData(final String data) {
        final short key = (short) (XorShiftState.seedValue() ^ 0xFFFFC45A);
        final short offset = (short) (XorShiftState.seedValue() ^ 0xFFFFB121);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts key plus position and then also subtracts the offset.
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (key + index) - offset);
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFE258);
        final short secondStep = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFAAFE);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int encoded = codec.encodeValue(codePoint);
            // Subtracts table entry XOR (position * step + second key).
            secondCodes[secondIndex] = codec.decodeValue(encoded - (ShortTable.table[secondIndex % ShortTable.table.length] ^ secondIndex * secondStep + secondKey));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * Never returns an owner; the exception is thrown after one helper decode and one loop.
     */
    @Override
    public ItemList6 getOwnerDocument() {
        final String first = AppUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x1974));
        final short key = (short) (RandomBits.getSeed() ^ 0x35E3);
        final short step = (short) (RandomBits.getSeed() ^ 0x762A);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts (position * step) XOR key, with every key taken from RandomBits.
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (index * step ^ key));
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(codes, "".length(), index), null));
    }
    
    /**
     * Unlike appendChild, this never touches the children vector; it always throws.
     */
    @Override
    public void adoptChild(final DomNode child) {
        final short key = (short) (XorShiftState.seedValue() ^ 0xFFFFB870);
        final short offset = (short) (XorShiftState.seedValue() ^ 0xFFFFEA23);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds key plus position plus offset to the encoded value.
            codes[index] = codec.decodeValue(key + index + codec.encodeValue(codePoint) + offset);
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(new String(codes, "".length(), index), AppUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xFFFFF7F7)), null));
    }
    
    /**
     * Never returns an owner element; the first part comes from a table-based loop and the second
     * from a helper decoder.
     */
    @Override
    public NodeListRef getOwnerElement() {
        final short key = (short) (SeedGenerator.getSeed() ^ 0xFFFFC74B);
        final short step = (short) (SeedGenerator.getSeed() ^ 0xFFFF815B);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int encoded = codec.encodeValue(codePoint);
            // Table entry XOR (key + key + position * step), then plus the encoded value, the same
            // as in insertNode.
            codes[index] = codec.decodeValue((ShortTable.table[index % ShortTable.table.length] ^ key + key + index * step) + encoded);
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(new String(codes, "".length(), index), StringDecoderB.decodeXorText("", (short) (XorShiftState.seedValue() ^ 0xFFFF800B)), null));
    }
    
    /**
     * The prefix argument is ignored; the method always throws.
     */
    @Override
    public void setPrefix(final String prefix) {
        final short key = (short) (RandomBits.getSeed() ^ 0x661E);
        final short step = (short) (RandomBits.getSeed() ^ 0x1B00);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int encoded = codec.encodeValue(codePoint);
            // Table entry XOR (key + key + position * step), added to the encoded value.
            codes[index] = codec.decodeValue((ShortTable.table[index % ShortTable.table.length] ^ key + key + index * step) + encoded);
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (KeyProviderC.getConfigSeed() ^ 0xFFFFA31C);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // (second key XOR position), added to the encoded value.
            secondCodes[secondIndex] = codec.decodeValue((secondKey ^ secondIndex) + codec.encodeValue(codePoint));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * The value argument is ignored; the first part comes from a loop and the second from a
     * JarVerifier decoder.
     */
    @Override
    public void setValue(final String value) {
        final short key = (short) (KeyProviderE.getDeviceSeed() ^ 0x7F65);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds two copies of the key plus the position to the encoded value.
            codes[index] = codec.decodeValue(key + key + index + codec.encodeValue(codePoint));
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(new String(codes, "".length(), index), JarVerifier.decodeWithTable("", (short) (KeyProviderE.getDeviceSeed() ^ 0x2DDD)), null));
    }
    
    /**
     * Removes only the first element equal to the argument; if the child is absent the list stays
     * as it was, and the child's parent link is not cleared.
     */
    @Override
    public void removeChild(final DomNode child) {
        this.children.removeElement(child);
    }
    
    /**
     * Never returns text; it builds its two strings like setTextContent but takes every key from
     * the config seed.
     */
    @Override
    public String getTextContent() {
        final short key = (short) (KeyProviderC.getConfigSeed() ^ 0xFFFF8689);
        final short offset = (short) (KeyProviderC.getConfigSeed() ^ 0xFFFFCB3E);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts key plus position and then adds the offset back.
            codes[index] = codec.decodeValue(codec.encodeValue(codePoint) - (key + index) + offset);
            ++index;
        }
        final String first = new String(codes, "".length(), index);
        final short secondKey = (short) (KeyProviderC.getConfigSeed() ^ 0xFFFFA8DD);
        final int[] secondCodes = new int["".length()];
        final CharCursor secondCursor = new CharCursor("");
        int secondIndex = "".length();
        while (secondCursor.hasNext()) {
            final int codePoint = secondCursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts two copies of the second key plus the position.
            secondCodes[secondIndex] = codec.decodeValue(codec.encodeValue(codePoint) - (secondKey + secondKey + secondIndex));
            ++secondIndex;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(secondCodes, "".length(), secondIndex), null));
    }
    
    /**
     * Never returns feature nodes; the message combines a two-key helper decoder with one additive
     * loop.
     */
    @Override
    public NodeListRef getFeatureNodes() {
        final String first = StringDecoderC.decodeKeyedB("", (short) (SeededRandom.nextInt() ^ 0xFFFFAB98), (short) (SeededRandom.nextInt() ^ 0xFFFFA9D5));
        final short key = (short) (SeededRandom.nextInt() ^ 0xFFFFC218);
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = "".length();
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds key plus position to each encoded value, so with key 3 at position 4 the codec
            // decodes encoded plus 7.
            codes[index] = codec.decodeValue(key + index + codec.encodeValue(codePoint));
            ++index;
        }
        throw new DOMException((short) 9, LocaleMessages.getString(first, new String(codes, "".length(), index), null));
    }
}
