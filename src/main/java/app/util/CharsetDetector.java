/*
 * Picks a charset name for a byte array. A caller hint wins; otherwise one pass over the bytes
 * tests three candidates at once: a variable-length lead/continuation scheme, a single-byte scheme
 * and a double-byte lead/trail scheme. The same pass counts statistics that break ties. Candidate
 * names are built from encoded literals, in the class initializer for the static fields and inside
 * detectCharset for the names it returns. The initializer compares the platform default charset
 * name with two decoded names to set assumeDoubleByteDefault, which lets a matching default tip
 * ambiguous input toward the double-byte result.
 */
package app.util;

import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetDetector {
    public static final String charsetNameOne;
    public static final String charsetNameTwo;
    public static final String charsetNameThree;
    public static final String charsetNameFour;
    public static final String charsetNameFive;
    public static final String defaultCharsetName;
    /**
     * True when the platform default charset name equals, ignoring case, either of the two names
     * decoded in the initializer; detectCharset reads it as a tie-break.
     */
    public static final boolean assumeDoubleByteDefault;

    static {
        // Decode the charset names.
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff86b8);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(next);
            codePoints[index] = decoder.encodeValue((key ^ index) + decoder.decodeValue(next));
            index++;
        }
        charsetNameOne = new String(codePoints, 0, index);
        charsetNameTwo = ApkPathResolver.decodeWithShifts("", (short) (XorShiftState.seedValue() ^ 0xffff9b14));
        charsetNameThree = StringDecoderC.decodeWithDoubleKey("", (short) (BuildSeedSource.nextInt() ^ 0xfffffacf));
        charsetNameFour = KeyedDecoder.decodeRolling("", (short) (KeyProviderC.getConfigSeed() ^ 0xffffbb2a),
                (short) (KeyProviderC.getConfigSeed() ^ 0xffffc22d));

        short fiveKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffeb96);
        short fiveOffset = (short) (MersenneTwister.getSeedInt() ^ 0xffffaeaa);
        int[] fivePoints = new int["".length()];
        CharCursor fiveCursor = new CharCursor("");
        int fiveIndex = 0;
        while (fiveCursor.hasNext()) {
            int next = fiveCursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(next);
            fivePoints[fiveIndex] = decoder.encodeValue(fiveKey + fiveIndex + decoder.decodeValue(next) - fiveOffset);
            fiveIndex++;
        }
        charsetNameFive = new String(fivePoints, 0, fiveIndex);

        defaultCharsetName = Charset.defaultCharset().name();
        boolean matches;
        // The second name is decoded only when the first does not match, since a match on the
        // first goes straight to the else branch.
        if (!ApkPathResolver.decodeWithPair("", (short) (RandomBits.getSeed() ^ 0x46e3),
                (short) (RandomBits.getSeed() ^ 0x689)).equalsIgnoreCase(defaultCharsetName)) {
            short altKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffcaf0);
            short altStep = (short) (MersenneTwister.getSeedInt() ^ 0xffff8778);
            int[] altPoints = new int["".length()];
            CharCursor altCursor = new CharCursor("");
            int altIndex = 0;
            while (altCursor.hasNext()) {
                int next = altCursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(next);
                int value = decoder.decodeValue(next);
                short[] keys = XorKeyTable.KEYS;
                altPoints[altIndex] = decoder.encodeValue(value - (keys[altIndex % keys.length] ^ altIndex * altStep + altKey));
                altIndex++;
            }
            matches = new String(altPoints, 0, altIndex).equalsIgnoreCase(defaultCharsetName);
        } else {
            matches = true;
        }
        assumeDoubleByteDefault = matches;
    }

    /**
     * Returns the hinted charset's text when a hint is present; otherwise bytes must be non-null.
     * Example: for {0xC3, 0xA9}, 0xC3 opens a two-byte sequence and 0xA9 completes it, so the
     * variable-length test passes with twoByteCount 1 and that name is returned. Both bytes would
     * also pass as half-width double-byte characters.
     */
    public static String detectCharset(byte[] bytes, Map<DecodeHint, ?> hints) {
        if (hints != null && hints.containsKey(DecodeHint.CHARACTER_SET)) {
            return hints.get(DecodeHint.CHARACTER_SET).toString();
        }
        int length = bytes.length;
        boolean canBeSingleByte = true;
        boolean canBeDoubleByte = true;
        boolean canBeVariableLength = true;
        boolean hasBom = bytes.length > 3 && bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65;
        int halfWidthCount = 0;
        int pendingContinuation = 0;
        int pendingTrail = 0;
        int twoByteCount = 0;
        int threeByteCount = 0;
        int fourByteCount = 0;
        int maxHalfWidthRun = 0;
        int maxDoubleByteRun = 0;
        int highByteCount = 0;
        int doubleByteRun = 0;
        int halfWidthRun = 0;
        // The loop stops early once all three candidates are ruled out, since nothing later could
        // change the result.
        for (int position = 0; position < length && (canBeSingleByte || canBeDoubleByte || canBeVariableLength); position++) {
            int value = bytes[position] & 0xff;

            // Lead and continuation byte structure of variable-length sequences.
            if (canBeVariableLength) {
                // pendingContinuation counts the continuation bytes still owed by the last lead
                // byte; each one must have its top bit set.
                if (pendingContinuation > 0) {
                    if ((value & 0x80) != 0) {
                        pendingContinuation--;
                    } else {
                        canBeVariableLength = false;
                    }
                } else if ((value & 0x80) != 0) {
                    // Leading one bits set the sequence length: 110xxxxx owes one more byte,
                    // 1110xxxx two and 11110xxx three. 11111xxx, or a 10xxxxxx with no open
                    // sequence, rules the scheme out.
                    if ((value & 0x40) != 0) {
                        pendingContinuation++;
                        if ((value & 0x20) == 0) {
                            twoByteCount++;
                        } else {
                            pendingContinuation++;
                            if ((value & 0x10) == 0) {
                                threeByteCount++;
                            } else {
                                pendingContinuation++;
                                if ((value & 8) == 0) {
                                    fourByteCount++;
                                } else {
                                    canBeVariableLength = false;
                                }
                            }
                        }
                    } else {
                        canBeVariableLength = false;
                    }
                }
            }

            if (canBeSingleByte) {
                // Bytes 128-159 rule out the single-byte candidate. Bytes 160-191, plus the values
                // 215 and 247, are counted as high bytes for the later 10% test.
                if (value > 127 && value < 160) {
                    canBeSingleByte = false;
                } else if (value > 159 && (value < 192 || value == 215 || value == 247)) {
                    highByteCount++;
                }
            }

            if (canBeDoubleByte) {
                // A pending trail byte must lie in 64-252 and must not be 127; any other byte
                // falls through and rules out the double-byte candidate.
                if (pendingTrail > 0) {
                    if (value >= 64 && value != 127 && value <= 252) {
                        pendingTrail--;
                        // The continue statements skip nothing else, because the double-byte block
                        // is the last check in the loop body.
                        continue;
                    }
                } else if (value != 128 && value != 160 && value <= 239) {
                    // Bytes 161-223 are single half-width characters: they extend the half-width
                    // run and end any run of lead bytes.
                    if (value > 160 && value < 224) {
                        halfWidthCount++;
                        if (++halfWidthRun > maxHalfWidthRun) {
                            maxHalfWidthRun = halfWidthRun;
                        }
                        doubleByteRun = 0;
                        continue;
                    }
                    // Other bytes above 127 are lead bytes, and each owes one trail byte; ASCII
                    // bytes reset the lead run.
                    if (value > 127) {
                        pendingTrail++;
                        if (++doubleByteRun > maxDoubleByteRun) {
                            maxDoubleByteRun = doubleByteRun;
                        }
                    } else {
                        doubleByteRun = 0;
                    }
                    halfWidthRun = 0;
                    continue;
                }
                canBeDoubleByte = false;
            }
        }
        // A sequence still open at the end of input invalidates its candidate, and so does an
        // unpaired lead byte below.
        if (canBeVariableLength && pendingContinuation > 0) {
            canBeVariableLength = false;
        }
        if (canBeDoubleByte && pendingTrail > 0) {
            canBeDoubleByte = false;
        }

        short key = (short) (XorShiftState.seedValue() ^ 0xffffbfaa);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(next);
            codePoints[index] = decoder.encodeValue(decoder.decodeValue(next) - (key ^ index));
            index++;
        }
        String variableLengthCharset = new String(codePoints, 0, index);
        // Variable-length wins if it stayed valid and either saw a multi-byte sequence or the
        // three-byte marker. Pure ASCII input falls through.
        if (canBeVariableLength && (hasBom || twoByteCount + threeByteCount + fourByteCount > 0)) {
            return variableLengthCharset;
        }
        String doubleByteCharset = PairedDecoder.decode("", (short) (DeviceSeedSource.getDeviceSeed() ^ 0x7bc3),
                (short) (DeviceSeedSource.getDeviceSeed() ^ 0x6234));
        // Double-byte wins next if it stayed valid and either the platform default matched or
        // there was a run of at least 3 half-width characters or 3 lead bytes.
        if (canBeDoubleByte && (assumeDoubleByteDefault || maxHalfWidthRun >= 3 || maxDoubleByteRun >= 3)) {
            return doubleByteCharset;
        }
        short singleKey = (short) (SeedGenerator.getSeed() ^ 0xffffb8ff);
        short singleOffset = (short) (SeedGenerator.getSeed() ^ 0xffffb565);
        int[] singlePoints = new int["".length()];
        CharCursor singleCursor = new CharCursor("");
        int singleIndex = 0;
        while (singleCursor.hasNext()) {
            int next = singleCursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(next);
            singlePoints[singleIndex] = decoder.encodeValue(decoder.decodeValue(next) - (singleKey + singleIndex) + singleOffset);
            singleIndex++;
        }
        String singleByteCharset = new String(singlePoints, 0, singleIndex);
        if (canBeSingleByte && canBeDoubleByte) {
            // When both candidates remain, double-byte is still chosen for exactly two half-width
            // characters forming one run. It is also chosen when high bytes make up at least 10%
            // of the input: 3 high bytes in 30 gives 30 >= 30.
            if (maxHalfWidthRun == 2 && halfWidthCount == 2 || highByteCount * 10 >= length) {
                return doubleByteCharset;
            }
            return singleByteCharset;
        }
        if (canBeSingleByte) {
            return singleByteCharset;
        }
        if (canBeDoubleByte) {
            return doubleByteCharset;
        }
        if (canBeVariableLength) {
            return variableLengthCharset;
        }
        // Reached only when all three candidates were ruled out.
        return defaultCharsetName;
    }
}
