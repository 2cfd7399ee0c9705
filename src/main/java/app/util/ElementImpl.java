/*
 * Makes an HTML element whose properties are stored as attributes on the node. Each attribute name
 * is built at run time: a helper decoder is called, or a loop shifts each code point by a seed
 * value through CharCodec. Two child-walking helpers count only ProtoBuilderInterface children to
 * find a position. removeTextChildAt deletes the child at that position. insertTextChildAt places
 * a new DomElement there, and getEntry falls back to appending. getDetails builds one
 * ElementNodeList per element on first use and keeps it, and cloneNode clears it on the copy.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;
import org.w3c.dom.Node;

public class ElementImpl
        extends BaseHtmlElement
        implements ProtocolMessageLite, RowGroupElement
{
	/**
	 * Fixed serialization identifier for this element type.
	 */
	public static final long SERIAL_ID = 1016412997716618027L;
	/**
	 * Filled lazily by getDetails and reset to null on clones.
	 */
	public ElementNodeList cachedAttributes;

	public ElementImpl(HTMLDocumentImpl owner, String name)
	{
		super(owner, name);
	}

    /** Stores the value cut down to its first character. */
    @Override
    public void setDescription(String text) {
        // Keeps only the first character, so "abc" is stored as "a", while null, "" and
        // one-character strings are stored as given.
        String value = text != null && text.length() > 1 ? text.substring(0, 1) : text;
        setAttribute(
                PairDecoder.decode("", (short) (RandomBits.getSeed() ^ 0xe98), (short) (RandomBits.getSeed() ^ 0x3616)), value);
    }

    /**
     * Counts only ProtoBuilderInterface children; other node types are skipped without using up
     * the index. If a child sits at the index, it is removed and -1 is returned. Otherwise the
     * return value is how far the index ran past the last matching child: with two matching
     * children and charIndex 3, the loop decrements to 1 and returns 1.
     */
    public int removeTextChildAt(int charIndex) {
        Node currentNode = this.getFirstChild();
        while (currentNode != null) {

            if(currentNode instanceof ProtoBuilderInterface)
            {
                if(charIndex==0)
                {
                    this.removeChild(currentNode);
                    return(-1);
                }
                charIndex--;
            }
            currentNode = currentNode.getNextSibling();
        }
        return(charIndex);
    }

    @Override
    public String getDescription() {
        // The seed is XORed with the running position, so each code point of the attribute name is
        // shifted by a different amount.
        short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffff9c50);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[count] = mapper.fromValue((seed ^ count) + mapper.toValue(codePoint));
            count++;
        }
        String value = getAttribute(new String(codePoints, 0, count));
        // The value is truncated again on read, so an attribute written by other code also comes
        // back as at most one character.
        return value != null && value.length() > 1 ? value.substring(0, 1) : value;
    }

    @Override
    public void setLabel(String text) {
        setAttribute(
                ShiftDecoder.decode("", (short) (SeedProvider.seedValue() ^ 0xfffff300), (short) (SeedProvider.seedValue() ^ 0xffff8b48)), text);
    }

    @Override
    public void setIndex(int index) {
        // The position is not stored; the matching child at that position is removed and the
        // leftover count is discarded.
        removeTextChildAt(index);
    }

    @Override
    public Node cloneNode(boolean deep) {
        // super.cloneNode copies fields, so the cached list would still belong to the original
        // element.
        ElementImpl clone = (ElementImpl) super.cloneNode(deep);
        // The cached list was built with the original element as its owner, so the clone must
        // build its own on first getDetails.
        clone.cachedAttributes = null;
        return clone;
    }

    @Override
    public BaseUserInfo getEntry(int textFieldIndex) {
        HTMLDocumentImpl ownerDocument = (HTMLDocumentImpl) getOwnerDocument();
        // Both seed and step take part in building the tag name: each code point is shifted by
        // (count * step) XOR seed.
        short seed = (short) (RandomBits.getSeed() ^ 0x1655);
        short step = (short) (RandomBits.getSeed() ^ 0x4d86);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[count] = mapper.fromValue((count * step ^ seed) + mapper.toValue(codePoint));
            count++;
        }
        String tagName = new String(codePoints, 0, count);
        DomElement domElement = new DomElement(ownerDocument, tagName);
        domElement.getItem(0);
        // append when there are fewer matching children than the index
        if (insertTextChildAt(textFieldIndex, domElement) >= 0) {
            // A non-negative result from insertTextChildAt means nothing was inserted, so the
            // element goes at the end.
            appendChild(domElement);
        }
        return domElement;
    }

    @Override
    public String getLabel() {
        return normalizeAttribute(getAttribute(
                KeyedDecoder.decodeKeyed("", (short) (RandomBits.getSeed() ^ 0x5da9), (short) (RandomBits.getSeed() ^ 0x4c0b))));
    }

    @Override
    public InfoDetails getDetails() {
        // Created once and then reused, so repeated calls return the same list object until a
        // clone resets it.
        if (cachedAttributes == null) {
            cachedAttributes = new ElementNodeList(this, (short) 7);
        }
        return cachedAttributes;
    }

    @Override
    public void setValue(String text) {
        setAttribute(
                KeyedDecoder.decodeMasked("", (short) (SeededRandom.nextInt() ^ 0xffffd49a), (short) (SeededRandom.nextInt() ^ 0xffffed34)), text);
    }

    /**
     * Uses the same counting as removeTextChildAt, but inserts before the matching child instead
     * of removing it. Example: with no ProtoBuilderInterface children and index 0, the loop finds
     * nothing and returns 0, which tells getEntry to append.
     */
    public int insertTextChildAt(int textFieldIndex, DomElement domElement) {
        Node currentNode = this.getFirstChild();
        while (currentNode != null) {

            if(currentNode instanceof ProtoBuilderInterface)
            {
                if(textFieldIndex==0)
                {
                    this.insertBefore(domElement, currentNode);
                    return(-1);
                }
                textFieldIndex--;
            }
            currentNode = currentNode.getNextSibling();
        }
        return(textFieldIndex);
    }

    @Override
    public void setName(String text) {
        short seed = (short) (SeedGenerator.getSeed() ^ 0xffff9251);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            // Here the shift is subtracted, mirroring the additive form used in getDescription.
            codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed ^ count));
            count++;
        }
        setAttribute(new String(codePoints, 0, count), text);
    }

    @Override
    public String getName() {
        short seed = (short) (XorShiftState.seedValue() ^ 0xfffffcf8);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            // The offset is seed plus position, not XOR, so each step adds exactly one more to the
            // subtraction.
            codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed + count));
            count++;
        }
        return normalizeAttribute(getAttribute(new String(codePoints, 0, count)));
    }

    @Override
    public String getValue() {
        short seed = (short) (RandomBits.getSeed() ^ 0x613b);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            // The seed counts three times in the offset, which grows by one with each position.
            codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed + seed + seed + count));
            count++;
        }
        return getAttribute(new String(codePoints, 0, count));
    }
}
