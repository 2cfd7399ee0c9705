/*
 * Renders a one-line text for an item with a type byte, a flag byte and a buffer position, using
 * lookup tables built once when the class loads. The static block fills FLAG_NAMES by type,
 * BINARY_BYTE_STRINGS for every byte value, and FLAG_COMBINATIONS for each six-bit flag set, with
 * binary text as the fallback for sets that have no composed text. format gets the type name from
 * FLAG_NAMES and the flag text from lookupName, then fills a decoded pattern. Each text literal is
 * recovered at run time by shifting its code points with keys taken from seed classes and the
 * character's position.
 */
package app.util;

public final class ErrorMessages {

    /**
     * Type names indexed by type; exactly ten entries are filled, so format only uses this table
     * for types 0 to 9.
     */
    public static final String[] FLAG_NAMES;
    /**
     * Text for each flag set, indexed by the flag byte's value (64 entries); every slot that gets
     * no composed text below ends up holding the matching BINARY_BYTE_STRINGS entry.
     */
    public static final String[] FLAG_COMBINATIONS;
    /**
     * Binary rendering of each byte value from 0 to 255, used as fallback flag text.
     */
    public static final String[] BINARY_BYTE_STRINGS;
    static {
        // Each loop of this shape decodes one literal: it reads code points in order, turns each
        // into a value through CharCodec, shifts that value by a key built from a seed and the
        // character's index, and converts it back. The int array is sized by the literal's char
        // length, which is never less than its code-point count, and only the first firstLength
        // slots are used.
        short firstKey = (short) (XorSeed.value() ^ 0x1833);
        int[] firstCodes = new int["".length()];
        CodePointIterator firstReader = new CodePointIterator("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            firstCodes[firstLength] = mapper.toCodePoint(firstKey + firstKey + firstKey + firstLength + mapper.toValue(codePoint));
            firstLength++;
        }
        String firstName = new String(firstCodes, 0, firstLength);
        short lowKey = (short) (RotationSeed.value() ^ 0xffffcf65);
        short highKey = (short) (RotationSeed.value() ^ 0xffff86b0);
        int[] secondCodes = new int["".length()];
        CodePointIterator secondReader = new CodePointIterator("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            secondCodes[secondLength] = mapper.toCodePoint(lowKey + secondLength + mapper.toValue(codePoint) + highKey);
            secondLength++;
        }
        String secondName = new String(secondCodes, 0, secondLength);
        String thirdName = TextDecoder.unmask("", (short) (XorSeed.value() ^ 0x828));
        String fourthName = StringDecoder.decode("", (short) (ShiftSeed.value() ^ 0xffffa4c1),
                (short) (ShiftSeed.value() ^ 0xffffe9da));
        String fifthName = CharDecoder.decode("", (short) (HashSeed.value() ^ 0xffffbb63));
        String sixthName = CharDecoder.unmask("", (short) (XorSeed.value() ^ 0x390a));
        short seventhKey = (short) (OffsetSeed.value() ^ 0x6e3f);
        int[] seventhCodes = new int["".length()];
        CodePointIterator seventhReader = new CodePointIterator("");
        int seventhLength = 0;
        while (seventhReader.hasNext()) {
            int codePoint = seventhReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            seventhCodes[seventhLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (seventhKey + seventhLength));
            seventhLength++;
        }
        FLAG_NAMES = new String[] {
                firstName,
                secondName,
                thirdName,
                fourthName,
                fifthName,
                sixthName,
                new String(seventhCodes, 0, seventhLength),
                SymbolDecoder.decode("", (short) (XorSeed.value() ^ 0x730a), (short) (XorSeed.value() ^ 0xcc5)),
                StringDecoder.unmask("", (short) (RotationSeed.value() ^ 0xffffede5),
                        (short) (RotationSeed.value() ^ 0xffffb750)),
                CharDecoder.unscramble("", (short) (PadSeed.value() ^ 0xffff9462),
                        (short) (PadSeed.value() ^ 0xffffb9ed)),
        };
        FLAG_COMBINATIONS = new String[64];
        BINARY_BYTE_STRINGS = new String[256];
        // This table is filled before the flag-set table because the fallback loop at the end
        // copies from it; any spaces the decoded pattern adds around the binary digits become
        // zeros.
        for (int i = 0; i < BINARY_BYTE_STRINGS.length; i++) {
            BINARY_BYTE_STRINGS[i] = String.format(LiteralDecoder.decode("", (short) (XorSeed.value() ^ 0x4088),
                    (short) (XorSeed.value() ^ 0x253f)), Integer.toBinaryString(i)).replace(' ', '0');
        }
        FLAG_COMBINATIONS[0] = ""; // no flags
        FLAG_COMBINATIONS[1] = TextDecoder.unscramble("", (short) (PadSeed.value() ^ 0xffffff66));
        // Lists the flag bits that prefix composed entries; with only 1 listed, each inner loop
        // below runs once.
        final int[] VALID_COMBOS = {1};
        FLAG_COMBINATIONS[8] = StringDecoder.unscramble("", (short) (OffsetSeed.value() ^ 0x6590),
                (short) (OffsetSeed.value() ^ 0x1b85));
        final String suffix = SymbolDecoder.unmask("", (short) (OffsetSeed.value() ^ 0x38e0),
                (short) (OffsetSeed.value() ^ 0x1ceb));
        // With valid set to 1 this makes entry 9 equal to entry 1 plus the suffix, while entry 8
        // keeps the text assigned just above.
        for (int valid : VALID_COMBOS) {
            FLAG_COMBINATIONS[valid | 8] = FLAG_COMBINATIONS[valid] + suffix;
        }
        FLAG_COMBINATIONS[4] = LiteralDecoder.unmask("", (short) (OffsetSeed.value() ^ 0x24d7));
        short thirtySecondKey = (short) (OffsetSeed.value() ^ 0x59a5);
        int[] thirtySecondCodes = new int["".length()];
        CodePointIterator thirtySecondReader = new CodePointIterator("");
        int thirtySecondLength = 0;
        while (thirtySecondReader.hasNext()) {
            int codePoint = thirtySecondReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            thirtySecondCodes[thirtySecondLength] = mapper.toCodePoint(thirtySecondKey + thirtySecondKey + thirtySecondLength + mapper.toValue(codePoint));
            thirtySecondLength++;
        }
        FLAG_COMBINATIONS[32] = new String(thirtySecondCodes, 0, thirtySecondLength);
        short thirtySixthKey = (short) (MaskSeed.value() ^ 0xffff97b8);
        int[] thirtySixthCodes = new int["".length()];
        CodePointIterator thirtySixthReader = new CodePointIterator("");
        int thirtySixthLength = 0;
        while (thirtySixthReader.hasNext()) {
            int codePoint = thirtySixthReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            thirtySixthCodes[thirtySixthLength] = mapper.toCodePoint(value - (keys[thirtySixthLength % keys.length] ^ thirtySixthKey + thirtySixthLength));
            thirtySixthLength++;
        }
        FLAG_COMBINATIONS[36] = new String(thirtySixthCodes, 0, thirtySixthLength);
        // For combos 4, 32 and 36 with valid 1, this sets entries 5, 33 and 37 to entry 1 followed
        // by the combo text, and entries 13, 41 and 45 to the same text plus the suffix; entries
        // 12, 40 and 44 are not set here and so get binary text.
        for (int combo : new int[] { 4, 32, 36 }) {
            for (int valid : VALID_COMBOS) {
                FLAG_COMBINATIONS[combo | valid] = FLAG_COMBINATIONS[valid] + "" + FLAG_COMBINATIONS[combo];
                FLAG_COMBINATIONS[(combo | valid) | 8] = FLAG_COMBINATIONS[valid] + "" + FLAG_COMBINATIONS[combo] + suffix;
            }
        }
        // default result for all flag sets not handled above
        for (int combo = 0; combo < FLAG_COMBINATIONS.length; combo++) {
            // Only empty slots are replaced, so composed entries keep their text; for example,
            // entry 2 ends up as BINARY_BYTE_STRINGS[2].
            if (FLAG_COMBINATIONS[combo] == null) {
                FLAG_COMBINATIONS[combo] = BINARY_BYTE_STRINGS[combo];
            }
        }
    }

    /**
     * Pattern arguments, in order: one of two decoded labels chosen by printByteIndices, then the
     * offset, the remaining count, the type name and the flag text.
     */
    public static String format(boolean printByteIndices, int bufferOffset, int bufferRemaining,
                                byte type, byte typeData) {
        String nameString;
        // type must not be negative: a negative byte passes this test and makes the array access
        // throw. Types 10 to 127 are shown through a decoded pattern holding the numeric type.
        if (type < FLAG_NAMES.length) {
            nameString = FLAG_NAMES[type];
        } else {
            nameString = String.format(CharDecoder.decode("", (short) (HashSeed.value() ^ 0xffff8bbf)), type);
        }
        String flagString = lookupName(type, typeData);
        Object[] arguments = new Object[] {
                (printByteIndices ? CharDecoder.unmask("", (short) (XorSeed.value() ^ 0x11e4)) :
                        LabelDecoder.decode("", (short) (OffsetSeed.value() ^ 0x198d))),
                bufferOffset,
                bufferRemaining,
                nameString,
                flagString };
        // The format pattern is decoded with a key that changes with position, (index * stepKey) ^
        // baseKey, added to each character's value.
        short baseKey = (short) (PadSeed.value() ^ 0xffffed83);
        short stepKey = (short) (PadSeed.value() ^ 0xffffa86c);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[index] = mapper.toCodePoint((index * stepKey ^ baseKey) + mapper.toValue(codePoint));
            index++;
        }
        return String.format(new String(codePoints, 0, index), arguments);
    }

    /**
     * Zero flags always give an empty string. Types 4 and 6 have named text only for flag value 1
     * and show other values in binary. Types 2, 3, 7 and 8 always use binary. Every other type
     * uses the flag-set table, with a text substitution for types 5 and 0.
     */
    public static String lookupName(byte type, byte typeData) {
        if (typeData == 0) {
            return "";
        }
        switch (type) {
            case 4:
            case 6:
                if (typeData == 1) {
                    short baseKey = (short) (PadSeed.value() ^ 0xffffe4db);
                    short stepKey = (short) (PadSeed.value() ^ 0xfffff6a9);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        int value = mapper.toValue(codePoint);
                        short[] keys = KeyTable.KEYS;
                        codePoints[index] = mapper.toCodePoint((keys[index % keys.length] ^ baseKey + baseKey + index * stepKey) + value);
                        index++;
                    }
                    return new String(codePoints, 0, index);
                }
                return BINARY_BYTE_STRINGS[typeData];
            case 2:
            case 3:
            case 7:
            case 8:
                return BINARY_BYTE_STRINGS[typeData];
        }
        // Flag bytes 1 to 63 use the composed table and 64 to 127 use the binary table; a byte
        // with its high bit set is negative in Java and makes either lookup throw.
        String flagString = typeData < FLAG_COMBINATIONS.length ?
                FLAG_COMBINATIONS[typeData] : BINARY_BYTE_STRINGS[typeData];
        // For type 5 with bit 4 set, one decoded substring of the flag text is replaced by
        // another. For example, typeData 5 reads entry 5 (entry 1 followed by entry 4), and the
        // substitution then applies.
        if (type == 5 && (typeData & 4) != 0) {
            String target = TextDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffd22e));
            short key = (short) (XorSeed.value() ^ 0x2767);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codePoints[index] = mapper.toCodePoint(key + key + key + index + mapper.toValue(codePoint));
                index++;
            }
            return flagString.replace(target, new String(codePoints, 0, index));
        }
        // The same kind of substitution applies for type 0 when bit 32 is set, as with typeData
        // 33, which is entry 1 followed by entry 32.
        if (type == 0 && (typeData & 32) != 0) {
            return flagString.replace(SymbolDecoder.unscramble("", (short) (SaltSeed.value() ^ 0xffffa9c0),
                    (short) (SaltSeed.value() ^ 0xffffaed2)), TextDecoder.unmask("", (short) (XorSeed.value() ^ 0x1522)));
        }
        return flagString;
    }
}
