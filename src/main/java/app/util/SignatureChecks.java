/*
 * Each method builds candidate strings by walking a source with a CharCursor, passing every code
 * point through its Utf8Category's encode and decode with a shift mixed from a seed value, and
 * tests the probe against them with equals. checkFirst and checkSecond return true as soon as any
 * candidate matches; checkThird returns false on a match and true when none match; matchesEncoded
 * and differsFromEncoded test one candidate each.
 */
package app.util;

// Compares a value against strings that are decoded at runtime.
public final class SignatureChecks {

    /**
     * Tries up to five candidates in order (decodeStringShift, a shifted loop, decodeWithTable,
     * two more loops); a later candidate is only built when every earlier one missed.
     */
    public static boolean checkFirst(String probe) {
        if (!probe.equals(LegacyUtils.decodeStringShift("", (short) (XorShiftState.seedValue() ^ 0xffff897b)))) {
            // Each shift is an XOR with a seed truncated to short, so it lies in -32768..32767 and
            // may be negative.
            short offset = (short) (KeyProviderE.seedValue() ^ 0x2d29);
            // The buffer holds one int per source char; a code point spanning two chars fills one
            // slot, so outIndex never exceeds it, and new String reads slots 0..outIndex as code
            // points.
            int[] checksum = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int outIndex = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                Utf8Category selector = Utf8Category.forCodePoint(codePoint);
                // The encoded value is shifted by twice the offset plus the position, so equal
                // source chars at different places give different outputs; with offset 3 the char
                // at index 2 is shifted by 3 + 3 + 2 = 8.
                checksum[outIndex] = selector.decodeValue(offset + offset + outIndex + selector.encodeValue(codePoint));
                outIndex++;
            }
            if (!probe.equals(new String(checksum, 0, outIndex))
                    && !probe.equals(JarVerifier.decodeWithTable("", (short) (KeyProviderC.seedValue() ^ 0xffffeac5)))) {
                short offset2 = (short) (RandomBits.getSeed() ^ 0x1982);
                int[] checksum2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int outIndex2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.nextChar();
                    Utf8Category selector = Utf8Category.forCodePoint(codePoint);
                    int encoded = selector.encodeValue(codePoint);
                    short[] table = ShortTable.table;
                    // Java precedence makes this table[i % length] ^ (offset2 + offset2 +
                    // outIndex2), with the table entry chosen by cycling through ShortTable by
                    // position.
                    checksum2[outIndex2] = selector.decodeValue((table[outIndex2 % table.length] ^ offset2 + offset2 + outIndex2) + encoded);
                    outIndex2++;
                }
                if (!probe.equals(new String(checksum2, 0, outIndex2))) {
                    short offset3 = (short) (XorShiftState.seedValue() ^ 0xffff8e80);
                    int[] checksum3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int outIndex3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.nextChar();
                        Utf8Category selector = Utf8Category.forCodePoint(codePoint);
                        // Same scheme with the offset counted three times.
                        checksum3[outIndex3] = selector.decodeValue(offset3 + offset3 + offset3 + outIndex3 + selector.encodeValue(codePoint));
                        outIndex3++;
                    }
                    if (!probe.equals(new String(checksum3, 0, outIndex3))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Up to five candidates again: four shifted loops, with a CryptoUtils.decodeString result
     * tested right after the third; false only when all miss.
     */
    public static boolean checkSecond(String probe) {
        short offset = (short) (XorShiftState.seedValue() ^ 0xffffef8a);
        int[] checksum = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int outIndex = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category selector = Utf8Category.forCodePoint(codePoint);
            // Here the shift is subtracted: three offsets plus the position are taken from the
            // encoded value.
            checksum[outIndex] = selector.decodeValue(selector.encodeValue(codePoint) - (offset + offset + offset + outIndex));
            outIndex++;
        }
        if (!probe.equals(new String(checksum, 0, outIndex))) {
            short offset2 = (short) (SeededRandom.nextInt() ^ 0xffffe3aa);
            int[] checksum2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int outIndex2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextChar();
                Utf8Category selector = Utf8Category.forCodePoint(codePoint);
                checksum2[outIndex2] = selector.decodeValue(selector.encodeValue(codePoint) - (offset2 + outIndex2));
                outIndex2++;
            }
            if (!probe.equals(new String(checksum2, 0, outIndex2))) {
                short offset3 = (short) (SeedProvider.seedValue() ^ 0xffffd1a6);
                short extra3 = (short) (SeedProvider.seedValue() ^ 0xffffcc89);
                int[] checksum3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int outIndex3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.nextChar();
                    Utf8Category selector = Utf8Category.forCodePoint(codePoint);
                    // The position is multiplied before the XOR; e.g. extra3 = 4, offset3 = 1 and
                    // index 2 give (8 ^ 1) = 9 added to the encoded value.
                    checksum3[outIndex3] = selector.decodeValue((outIndex3 * extra3 ^ offset3) + selector.encodeValue(codePoint));
                    outIndex3++;
                }
                if (!probe.equals(new String(checksum3, 0, outIndex3)) && !probe.equals(CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffe05b),
                        (short) (SeededRandom.nextInt() ^ 0xffffa5db)))) {
                    short offset4 = (short) (KeyProviderC.seedValue() ^ 0xffffa803);
                    short extra4 = (short) (KeyProviderC.seedValue() ^ 0xffffaac1);
                    int[] checksum4 = new int["".length()];
                    CharCursor cursor4 = new CharCursor("");
                    int outIndex4 = 0;
                    while (cursor4.hasNext()) {
                        int codePoint = cursor4.nextChar();
                        Utf8Category selector = Utf8Category.forCodePoint(codePoint);
                        // Two separate seed-derived values and the position are all subtracted.
                        checksum4[outIndex4] = selector.decodeValue(selector.encodeValue(codePoint) - (offset4 + outIndex4) - extra4);
                        outIndex4++;
                    }
                    if (!probe.equals(new String(checksum4, 0, outIndex4))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Inverted sense: false if the probe equals either candidate, true only when it matches
     * neither.
     */
    public static boolean checkThird(String probe) {
        short offset = (short) (SeedProvider.seedValue() ^ 0xffffb9f2);
        short extra = (short) (SeedProvider.seedValue() ^ 0xffffb7bc);
        int[] checksum = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int outIndex = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category selector = Utf8Category.forCodePoint(codePoint);
            // Shift is offset plus extra plus the position.
            checksum[outIndex] = selector.decodeValue(offset + outIndex + selector.encodeValue(codePoint) + extra);
            outIndex++;
        }
        if (!probe.equals(new String(checksum, 0, outIndex))) {
            short offset2 = (short) (KeyProviderE.seedValue() ^ 0x3340);
            int[] checksum2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int outIndex2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextChar();
                Utf8Category selector = Utf8Category.forCodePoint(codePoint);
                checksum2[outIndex2] = selector.decodeValue(offset2 + outIndex2 + selector.encodeValue(codePoint));
                outIndex2++;
            }
            if (!probe.equals(new String(checksum2, 0, outIndex2))) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesEncoded(String probe) {
        short offset = (short) (SeedProvider.seedValue() ^ 0xffffea2d);
        int[] checksum = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int idx = 0;

        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category selector = Utf8Category.forCodePoint(cp);
            // Shift is the offset XORed with the position, e.g. offset 6 at index 3 gives 5.
            checksum[idx] = selector.decodeValue((offset ^ idx) + selector.encodeValue(cp));
            idx++;
        }

        return probe.equals(new String(checksum, 0, idx));
    }

    public static boolean differsFromEncoded(String probe) {
        short off = (short) (XorShiftState.seedValue() ^ 0xffffc703);
        short step = (short) (XorShiftState.seedValue() ^ 0xffffaf62);
        int[] checksum = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int idx = 0;

        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category selector = Utf8Category.forCodePoint(cp);
            int encoded = selector.encodeValue(cp);
            short[] table = ShortTable.table;
            // Since + binds tighter than ^, this is table[idx % length] ^ (off + off + idx *
            // step); with off 1, step 2 and idx 1 that is table[1] ^ 4.
            checksum[idx] = selector.decodeValue((table[idx % table.length] ^ off + off + idx * step) + encoded);
            idx++;
        }

        return !probe.equals(new String(checksum, 0, idx));
    }

}
