/*
 * Mutable record for a node-related event. init stores a DOM node, name, prefix, URI and a short
 * type, then passes the event type and both flags on to SessionInfo.setType, and the getters
 * return the stored fields unchanged. A static initializer fills seven string constants once at
 * class load. Each constant comes from seed values of helper classes combined with fixed masks,
 * then either goes through a decoder class or through an inline loop that shifts every character
 * via Utf8Category.
 */
package app.util;

import org.w3c.dom.Node;

public class NamedTypedNode extends SessionInfo implements LocatedItem {

    public static final String FIRST_EVENT_TYPE;
    public static final String SECOND_EVENT_TYPE;
    public static final String THIRD_EVENT_TYPE;
    public static final String FOURTH_EVENT_TYPE;
    public static final String FIFTH_EVENT_TYPE;
    public static final String SIXTH_EVENT_TYPE;
    public static final String SEVENTH_EVENT_TYPE;

    /**
     * These fields stay null, and type2 stays 0, until init is called.
     */
    public Node relatedNode = null;
    public String name = null;
    public String prefix = null;
    public short type2;
    public String uri = null;

    // Decodes the obfuscated constant strings.
    static {
        // Each key mixes a seed from a helper class with a fixed mask, truncated to 16 bits by the
        // short cast.
        short key = (short) (IndexSeed.getSeed() ^ (0x3c756478 ^ 0xc38a88cf));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            // Adds three times the key plus the character's position to each category value.
            codes[count] = category.decodeValue(key + key + key + count + category.encodeValue(c));
            count++;
        }
        FIRST_EVENT_TYPE = new String(codes, 0, count);

        int mask = RotationSeed.getSeed() ^ 0x92f23ba6;
        // Because mask is RotationSeed ^ constant, firstKey reduces to the constant's low 16 bits
        // whenever getSeed returns the same value on both calls.
        short firstKey = (short) (RotationSeed.getSeed() ^ mask);
        short secondKey = (short) (RotationSeed.getSeed() ^ (0x5008a8f9 ^ 0x51821e2f ^ 0xfe757cf9));
        int[] secondCodes = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondCount = 0;
        while (secondCursor.hasNext()) {
            int c = secondCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            // Each character is shifted by both keys plus its position.
            secondCodes[secondCount] = category.decodeValue(firstKey + secondCount + category.encodeValue(c) + secondKey);
            secondCount++;
        }
        SECOND_EVENT_TYPE = new String(secondCodes, 0, secondCount);

        // The third and fourth constants use decoder classes instead of an inline loop; the fourth
        // takes two keys.
        THIRD_EVENT_TYPE = XorDecoder.decode("", (short) (OffsetSeed.getSeed() ^ (0x7e747cdc ^ 0x818ba5e8)));

        // The second key becomes PairSeed ^ KeyProviderC ^ a fixed mask, so it depends on two seed
        // sources.
        int pairMask = KeyProviderC.getKey() ^ (0x24d12847 ^ 0x3ae64c70);
        FOURTH_EVENT_TYPE = PairKeyDecoder.decode("",
                (short) (PairSeed.getSeed() ^ (0x4cf80806 ^ 0xb3078a19)), (short) (PairSeed.getSeed() ^ pairMask));

        int auxMask = AuxSeed.getSeed() ^ 0x782660f0;
        // fifthKey combines KeyProviderC, AuxSeed and a fixed mask.
        short fifthKey = (short) (KeyProviderC.getKey() ^ auxMask);
        int[] fifthCodes = new int["".length()];
        CharCursor fifthCursor = new CharCursor("");
        int fifthCount = 0;
        while (fifthCursor.hasNext()) {
            int c = fifthCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            // The position is xored into the key before adding, so each character gets a different
            // offset.
            fifthCodes[fifthCount] = category.decodeValue((fifthKey ^ fifthCount) + category.encodeValue(c));
            fifthCount++;
        }
        FIFTH_EVENT_TYPE = new String(fifthCodes, 0, fifthCount);

        short sixthKey = (short) (IndexSeed.getSeed() ^ (0x2a1dba80 ^ 0xd5e26fb7));
        int[] sixthCodes = new int["".length()];
        CharCursor sixthCursor = new CharCursor("");
        int sixthCount = 0;
        while (sixthCursor.hasNext()) {
            int c = sixthCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            // Subtracts three times the key plus the position, the inverse form of the first
            // loop's step.
            sixthCodes[sixthCount] = category.decodeValue(category.encodeValue(c) - (sixthKey + sixthKey + sixthKey + sixthCount));
            sixthCount++;
        }
        SIXTH_EVENT_TYPE = new String(sixthCodes, 0, sixthCount);

        int seedMask = RandomBits.getSeed() ^ 0x45fec467;
        // seventhKey combines OffsetSeed, RandomBits and a fixed mask.
        short seventhKey = (short) (OffsetSeed.getSeed() ^ seedMask);
        int[] seventhCodes = new int["".length()];
        CharCursor seventhCursor = new CharCursor("");
        int seventhCount = 0;
        while (seventhCursor.hasNext()) {
            int c = seventhCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            // Subtracts key + position from each category value.
            seventhCodes[seventhCount] = category.decodeValue(category.encodeValue(c) - (seventhKey + seventhCount));
            seventhCount++;
        }
        SEVENTH_EVENT_TYPE = new String(seventhCodes, 0, seventhCount);
    }
    
    /**
     * @return the uri
     */
    @Override
    public String getUri() {
        return uri;
    }

    /**
     * @return the type2
     */
    @Override
    public short getType2() {
        return type2;
    }

    /**
     * Sets the related node, name, prefix, uri and type2, then initializes the event type and flags.
     */
    @Override
    public void init(String type, boolean target, boolean isOwn, Node relatedNode, String name, String prefix, String uri,
            short type2) {
        this.relatedNode = relatedNode;
        this.name = name;
        this.prefix = prefix;
        this.uri = uri;
        this.type2 = type2;
        // The event type and both flags go only to SessionInfo; this class keeps no copy of them.
        super.setType(type, target, isOwn);
        }

    /**
     * @return the relatedNode
     */
    @Override
    public Node getRelatedNode() {
        return relatedNode;
    }

    /**
     * @return the name
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

}
