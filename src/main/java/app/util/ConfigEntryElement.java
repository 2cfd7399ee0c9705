/*
 * An HTML DOM element that stores configuration-entry properties as element attributes. Each
 * getter reads one attribute and each setter writes one: integers are parsed with parseInteger and
 * written with String.valueOf, and flags use the boolean attribute helpers. Every attribute name
 * is built at call time, either by an inline loop that shifts each code point of an encoded
 * literal by amounts taken from a seed value and the character index, or by a decoder helper given
 * seed-derived keys. A value only reads back if its getter and setter build the same name.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class ConfigEntryElement extends BaseHtmlElement implements ConfigEntry, StyleAccessor {
    /**
     * Serialized instances stay compatible only while this value is unchanged.
     */
    public static final long serialVersionUID = -6737778308542678104L;

    public ConfigEntryElement(HTMLDocumentImpl document, String tagName) {
        super(document, tagName);
    }

    @Override
    public int getPosition() {
        // Mask and offset are recomputed from SeedRegistry on every call. The output array is
        // sized from the literal's length because the decoding maps one code point to exactly one
        // code point.
        short mask = (short) (SeedRegistry.seedValue() ^ -7319);
        short offset = (short) (SeedRegistry.seedValue() ^ -2013);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each value is shifted down by mask plus its index and then up by offset; for
            // example, value 100, mask 10, offset 3 and index 2 give 100 - 12 + 3 = 91.
            decoded[index] = codec.fromValue(codec.toValue(codePoint) - (mask + index) + offset);
            index++;
        }
        // How an absent or non-numeric attribute is handled is left to parseInteger.
        return parseInteger(getAttribute(new String(decoded, 0, index)));
    }

    @Override
    public void setPosition(int position) {
        String value = String.valueOf(position);
        short mask = (short) (SeedHolder.getSeed() ^ -16224);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift is three times the mask plus the index; for example, mask 5 at index 1
            // subtracts 16.
            decoded[index] = codec.fromValue(codec.toValue(codePoint) - (mask + mask + mask + index));
            index++;
        }
        setAttribute(new String(decoded, 0, index), value);
    }

    @Override
    public int getCount() {
        return parseInteger(getAttribute(StringDecoder.decodeString("", (short) (SeedTable.getSeed() ^ -4135))));
    }

    @Override
    public void setIndex(int count) {
        // Stores the int as decimal text under a name built by the two-key StringDecoder variant.
        setAttribute(StringDecoder.decodeStringKeyed("", (short) (SeedCache.getSeed() ^ 13700), (short) (SeedCache.getSeed() ^ 7418)), String.valueOf(count));
    }

    @Override
    public int getSize() {
        return parseInteger(getAttribute(PairDecoder.decodeInterleaved("", (short) (SeedProvider.seedValue() ^ -32242), (short) (SeedProvider.seedValue() ^ -30891))));
    }

    @Override
    public String getDefaultValue() {
        short mask = (short) (SeedRegistry.seedValue() ^ -787);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift is twice the mask plus the index.
            decoded[index] = codec.fromValue(codec.toValue(codePoint) - (mask + mask + index));
            index++;
        }
        return getAttribute(new String(decoded, 0, index));
    }

    @Override
    public String getName() {
        return getAttribute(TableDecoder.decodeWithTable("", (short) (SeedHolder.getSeed() ^ -3557)));
    }

    @Override
    public String getType() {
        short mask = (short) (SeedRegistry.seedValue() ^ -6184);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Unlike the other inline loops, this one adds the shift to each value instead of
            // subtracting it.
            decoded[index] = codec.fromValue(mask + index + codec.toValue(codePoint));
            index++;
        }
        return getAttribute(new String(decoded, 0, index));
    }

    @Override
    public void setKey(String key) {
        setAttribute(KeyDecoder.decodeWithKeys("", (short) (SeedStore.getSeed() ^ 31062), (short) (SeedStore.getSeed() ^ 2679)), key);
    }

    @Override
    public String getValue() {
        return getAttribute(KeyDecoder.decodeWithKeyTable("", (short) (SeedCache.getSeed() ^ 25454), (short) (SeedCache.getSeed() ^ 11346)));
    }

    @Override
    public void setValue(String value) {
        setAttribute(KeyDecoder.decodeWithOffset("", (short) (SeedTable.getSeed() ^ -12675), (short) (SeedTable.getSeed() ^ -18973)), value);
    }

    @Override
    public String describe() {
        String description = getAttribute(KeyDecoder.decodeWithOffset("", (short) (SeedStore.getSeed() ^ 1395), (short) (SeedStore.getSeed() ^ 22554)));
        // Null and strings of at most one character are returned as they are; longer strings are
        // cut to their first character, so "abc" gives "a".
        if (description == null || description.length() <= 1) {
            return description;
        }
        return description.substring(0, 1);
    }

    @Override
    public void setDescription(String description) {
        short mask = (short) (SeedGenerator.nextInt() ^ -7604);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift is the mask plus the index, so it grows by one per character.
            decoded[index] = codec.fromValue(codec.toValue(codePoint) - (mask + index));
            index++;
        }
        setAttribute(new String(decoded, 0, index), description);
    }

    @Override
    public boolean isDirty() {
        short mask = (short) (SeedGenerator.nextInt() ^ -23245);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.values;
            // Because + binds tighter than ^, each key is XORed with (mask + mask + index) and the
            // result is added to the value. Keys cycle through index % keys.length, so with 4
            // keys, index 5 uses keys[1].
            decoded[index] = codec.fromValue((keys[index % keys.length] ^ mask + mask + index) + value);
            index++;
        }
        return getBooleanAttribute(new String(decoded, 0, index));
    }

    @Override
    public void setFlags(int flags) {
        String value = String.valueOf(flags);
        short mask = (short) (SeedTable.getSeed() ^ -26789);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift is mask XOR index; for example, mask 8 at index 3 subtracts 11.
            decoded[index] = codec.fromValue(codec.toValue(codePoint) - (mask ^ index));
            index++;
        }
        setAttribute(new String(decoded, 0, index), value);
    }

    @Override
    public boolean isHidden() {
        return getBooleanAttribute(TableDecoder.decodeWithDoubleKey("", (short) (SeedRegistry.seedValue() ^ -14794)));
    }

    @Override
    public void setRequired(boolean hidden) {
        short mask = (short) (SeedStore.getSeed() ^ 7861);
        short offset = (short) (SeedStore.getSeed() ^ 16998);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Both mask plus index and offset are subtracted from each value.
            decoded[index] = codec.fromValue(codec.toValue(codePoint) - (mask + index) - offset);
            index++;
        }
        setBooleanAttribute(new String(decoded, 0, index), hidden);
    }

    @Override
    public void setEnabled(boolean enabled) {
        short mask = (short) (SeedTable.getSeed() ^ -11337);
        short step = (short) (SeedTable.getSeed() ^ -9036);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Because * binds tighter than ^, the added shift is (index * step) ^ mask; at index 0
            // it is just mask.
            decoded[index] = codec.fromValue((index * step ^ mask) + codec.toValue(codePoint));
            index++;
        }
        setBooleanAttribute(new String(decoded, 0, index), enabled);
    }

    /**
     * Does nothing; the element keeps no instance state outside its attributes.
     */
    @Override
    public void clearCache() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void setLabel(String label) {
        // A null label is stored as null; a longer one is cut to its first character, so "xy" is
        // stored as "x".
        if (label != null) {
            if (label.length() > 1) {
                label = label.substring(0, 1);
            }
        }
        short mask = (short) (SeedHolder.getSeed() ^ -7472);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            decoded[index] = codec.fromValue((mask ^ index) + codec.toValue(codePoint));
            index++;
        }
        setAttribute(new String(decoded, 0, index), label);
    }

    @Override
    public void validate() {
    }
}
