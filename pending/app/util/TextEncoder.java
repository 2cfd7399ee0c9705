/*
 * Turns text into a string of codewords: a Latin-1 scanner is passed through six mode handlers,
 * any handler may set a mark that picks the next one, and the result is padded to the scanner's
 * chunk size. Texts bracketed by one of two derived prefixes and a derived suffix get a leading
 * marker codeword first. findMode scores the six modes over the rest of the text, using
 * computeCosts and sumBytes for the rounded minimum and its tie count, plus the character-class
 * tests. The static block derives three strings once at class load.
 */
package app.util;

import java.util.Arrays;

public final class TextEncoder {

    public static char charForIndex(int index) {
        // 149 * index is reduced mod 253 before the offsets, giving 130 to 382, and values above
        // 254 wrap to 1..128, so the result is never 129 (PAD); index 1 gives 149 + 130 = 279,
        // minus 254 = 25, and index 2 gives 45 + 130 = 175.
        int c = 1 + (149 * index % 253) + 129;
        if (c > 254) {
            c -= 254;
        }
        return (char) c;
    }

    /**
     * LATCH_TO_B and UNLATCH share the value 254.
     */
    public static final char PAD = 129;
    public static final char LATCH_TO_C = 230;
    public static final char LATCH_TO_B = 254;
    public static final char UPPER_SHIFT = 235;
    public static final char SHIFT_TO_B = 231;
    public static final char SHIFT_TO_A = 237;
    public static final char CODE_236 = 236;
    public static final char CODE_238 = 238;
    public static final char CODE_239 = 239;
    public static final char CODE_240 = 240;
    public static final char UNLATCH = 254;

    /**
     * Mode numbers double as indices into the encoders array in encode and into the cost arrays in
     * findMode.
     */
    public static final int UPPER = 0;
    public static final int LOWER = 1;
    public static final int DIGIT = 2;
    public static final int MIXED = 3;
    public static final int PUNCT = 4;
    public static final int ANSIX12 = 5;

    public static final String NUMBER_FILTER;
    public static final String SPECIAL_PREFIX;
    public static final String SPECIAL_SUFFIX;

    static {
        // SPECIAL_PREFIX and SPECIAL_SUFFIX are built from their literals by moving each code
        // point through CharCodec's offset space by an amount that changes with the character's
        // position.
        NUMBER_FILTER = CryptoUtils.decodeWithOffset("",
                (short) (KeyProviderA.getKey() ^ (0x5b2c5ef ^ 0x32fa1965 ^ 0xc8b75de5)),
                (short) (KeyProviderA.getKey() ^ (0x316b369c ^ 0x5f076ab2 ^ 0x9193cc87)));
        int key = KeyProviderB.getKey() ^ (0x68cac8c8 ^ 0x2d345629);
        short offset = (short) (KeyProviderA.getKey() ^ key);
        short shift = (short) (KeyProviderA.getKey() ^ (0x6a0e425e ^ 0x95f1f623));
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Each code point moves by shift - (offset + count), so the amount drops by one per
            // position.
            codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (offset + count) + shift);
            count++;
        }
        SPECIAL_PREFIX = new String(codePoints, 0, count);
        int secondKey = KeyProviderB.getKey() ^ 0xba013e3e;
        short secondOffset = (short) (KeyProviderE.getKey() ^ secondKey);
        int[] secondCodePoints = new int["".length()];
        CodePointIterator secondIterator = new CodePointIterator("");
        int secondCount = 0;
        while (secondIterator.hasNext()) {
            int codePoint = secondIterator.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Here the move is minus twice secondOffset minus the position, with no added
            // constant.
            secondCodePoints[secondCount] = mapper.fromOffset(
                    mapper.toOffset(codePoint) - (secondOffset + secondOffset + secondCount));
            secondCount++;
        }
        SPECIAL_SUFFIX = new String(secondCodePoints, 0, secondCount);
    }

    public static String encodeDefault(String text) {
        return encode(text, EncodingMode.DEFAULT, null, null);
    }

    public static String encode(
            String text,
            EncodingMode encodingMode,
            Position from,
            Position to) {

        // Handler order must follow the mode numbers: the loop picks encoders[key] from the
        // scanner's mark, and the end-of-input check compares key with UPPER, ANSIX12 and PUNCT.
        ResultHandler[] encoders = new ResultHandler[]{
                new InitialHandler(),
                new TextCompressor(),
                new LatchHandler(),
                new ShiftHandler(),
                new PackedTextDecoder(),
                new FinalHandler()
        };
        // The scanner is the only thing handed to the handlers, so it carries all state between
        // steps.
        Latin1Scanner scanner = new Latin1Scanner(text);
        scanner.setMode(encodingMode);
        scanner.setMarks(from, to);

        // Text wrapped in one of two known prefixes and a known suffix gets a marker codeword
        // and the 7-character prefix is skipped.
        short firstKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffd651);
        int[] firstCodePoints = new int["".length()];
        CodePointIterator firstIterator = new CodePointIterator("");
        int firstCount = 0;
        while (firstIterator.hasNext()) {
            int codePoint = firstIterator.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // First prefix: each code point moves up by twice firstKey plus its position.
            firstCodePoints[firstCount] = mapper.fromOffset(firstKey + firstKey + firstCount + mapper.toOffset(codePoint));
            firstCount++;
        }
        boolean startsWithFirst = text.startsWith(new String(firstCodePoints, 0, firstCount));
        String suffix = JarVerifier.decodeWithKey("", (short) (KeyProviderE.getKey() ^ 0x278e));

        if (startsWithFirst && text.endsWith(suffix)) {
            scanner.appendChar(CODE_236);
            scanner.setReserved(2);
            // Only the index moves past the prefix; the suffix stays in the input for the
            // handlers.
            scanner.index += 7;

        } else {
            short secondKey = (short) (KeyProviderB.getKey() ^ 0x5c58);
            int[] secondCodePoints = new int["".length()];
            CodePointIterator secondIterator = new CodePointIterator("");
            int secondCount = 0;
            while (secondIterator.hasNext()) {
                int codePoint = secondIterator.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int offset = mapper.toOffset(codePoint);
                short[] keys = KeyTable.keys;
                secondCodePoints[secondCount] = mapper.fromOffset(
                        (keys[secondCount % keys.length] ^ secondKey + secondKey + secondCount) + offset);
                secondCount++;
            }
            if (text.startsWith(new String(secondCodePoints, 0, secondCount)) && text.endsWith(suffix)) {
                scanner.appendChar(SHIFT_TO_A);
                scanner.setReserved(2);
                scanner.index += 7;
            }
        }

        // Encoding always starts with handler 0 (UPPER).
        int key = 0;
        while (scanner.hasRemaining()) {

            // Do the next encoding step with the current handler.
            encoders[key].dispatch(scanner);

            // A negative mark keeps the current handler; clearing it stops the same mark being
            // read again after the next dispatch.
            if (scanner.getMark() >= 0) {
                key = scanner.getMark();
                scanner.clearMark();
            }
        }

        // The output length is captured before ensureChunk, and the latch test below uses this
        // captured value.
        int length = scanner.getOutputLength();
        scanner.ensureChunk();
        int chunkLength = scanner.getChunk().size();

        if (length < chunkLength) {
            // A latch codeword is added only when room is left and the final mode is not UPPER,
            // ANSIX12 or PUNCT.
            if (key != UPPER &&
                    key != ANSIX12 &&
                    key != PUNCT) {

                scanner.appendChar(LATCH_TO_B);
            }
        }

        StringBuilder output = scanner.getOutput();

        // At most one PAD follows the data, and only if room remains after any latch; output
        // already at or over the chunk size gets nothing.
        if (output.length() < chunkLength) {
            output.append(PAD);
        }

        // Each further filler is charForIndex of its own 1-based position: with 3 codewords and a
        // chunk of 6, PAD fills position 4, then charForIndex(5) = 115 and charForIndex(6) = 11.
        while (output.length() < chunkLength) {
            output.append(charForIndex(output.length() + 1));
        }

        return scanner.getOutput().toString();
    }

    /**
     * Picks the mode to continue encoding with from {@code idx}, based on the estimated cost of each mode.
     */
    public static int findMode(CharSequence charSequence, int idx, int current) {

        // At or past the end there is nothing to weigh, so the current mode stays.
        if (idx >= charSequence.length()) {
            return current;
        }

        // Staying in UPPER starts free; leaving another mode costs 1 for UPPER, 2 for modes 1 to 4
        // and 2.25 for mode 5, before the current mode is reset to 0.
        float[] vc = current == UPPER ?
                new float[]{0, 1, 1, 1, 1, 1.25f} :
                new float[]{1, 2, 2, 2, 2, 2.25f};

        vc[current] = 0; // active mode

        // Costs build up one character at a time; the loop ends only by a return, at end of text
        // or when a decision rule fires.
        for (int i = idx; ; ++i) {

            if (i == charSequence.length()) {
                final byte[] bc = new byte[6];
                final int[] ci = new int[6];
                // idx is reused to hold the rounded minimum cost.
                idx = computeCosts(vc, ci, Integer.MAX_VALUE, bc);

                // At end of text UPPER wins any tie for the minimum; otherwise a sole minimum in
                // mode 5, 4, 2 or 3 is taken in that order, and every other case returns 1.
                if (ci[0] == idx) {
                    return 0;
                } else if (sumBytes(bc) == 1 && bc[5] > 0) {
                    return 5;
                } else if (sumBytes(bc) == 1 && bc[4] > 0) {
                    return 4;
                } else if (sumBytes(bc) == 1 && bc[2] > 0) {
                    return 2;
                } else if (sumBytes(bc) == 1 && bc[3] > 0) {
                    return 3;
                } else {
                    return 1;
                }
            }

            char c = charSequence.charAt(i);

            // UPPER charges half per digit; any other character first rounds the running cost up,
            // then adds 2 for Latin-1 supplement or 1 otherwise.
            if (isDigit(c)) {
                vc[0] += 0.5f;
            } else if (isLatin1Supplement(c)) {
                vc[0] = (float) Math.ceil(vc[0]);
                vc[0] += 2f;
            } else {
                vc[0] = (float) Math.ceil(vc[0]);
                vc[0]++;
            }

            // Modes 1 and 2 charge 2/3 for a character in their own set, 4/3 otherwise and 2 2/3
            // for Latin-1 supplement.
            if (isUpperAlphanumeric(c)) {
                vc[1] += 2f / 3f;
            } else if (isLatin1Supplement(c)) {
                vc[1] += 2f + 2f / 3f;
            } else {
                vc[1] += 4f / 3f;
            }

            if (isLowerAlphanumeric(c)) {
                vc[2] += 2f / 3f;
            } else if (isLatin1Supplement(c)) {
                vc[2] += 2f + 2f / 3f;
            } else {
                vc[2] += 4f / 3f;
            }

            // Mode 3's set also holds the terminators; outside it a character costs 3 1/3, or 4
            // 1/3 for Latin-1 supplement.
            if (isAlphanumericSpace(c)) {
                vc[3] += 2f / 3f;
            } else if (isLatin1Supplement(c)) {
                vc[3] += 4f + 1f / 3f;
            } else {
                vc[3] += 3f + 1f / 3f;
            }

            // Mode 4 charges 3/4 for ' ' to '^' and a full 3 or more for anything else.
            if (isPrintableAscii(c)) {
                vc[4] += 0.75f;
            } else if (isLatin1Supplement(c)) {
                vc[4] += 4f + 1f / 4f;
            } else {
                vc[4] += 3f + 1f / 4f;
            }


            // isExtended always returns false, so mode 5 grows by exactly 1 per character.
            if (!isExtended(c)) {
                vc[5]++;
            } else {
                vc[5] += 4f;
            }

            // Decide once at least four characters have been looked at.
            if (i - idx >= 3) {
                int[] sc = new int[6];
                byte[] bc = new byte[6];
                computeCosts(vc, sc, Integer.MAX_VALUE, bc);
                int minCount = sumBytes(bc);

                // For "1234" from UPPER the sums are {2, 3.67, 3.67, 3.67, 4, 5.25}, rounded {2,
                // 4, 4, 4, 4, 6}, so sc[0] is strictly lowest at i = idx + 3 and 0 is returned.
                if (sc[0] < sc[5] &&
                        sc[0] < sc[1] &&
                        sc[0] < sc[2] &&
                        sc[0] < sc[3] &&
                        sc[0] < sc[4]) {
                    return 0;
                }

                // Mode 5 wins when it beats UPPER, or when none of modes 1 to 4 shares the
                // minimum.
                if (sc[5] < sc[0] || (bc[1] + bc[2] + bc[3] + bc[4]) == 0) {
                    return 5;
                }

                if (minCount == 1 && bc[4] > 0) {
                    return 4;
                } else if (minCount == 1 && bc[2] > 0) {
                    return 2;
                } else if (minCount == 1 && bc[3] > 0) {
                    return 3;
                }

                // Mode 1 needs a lead of more than one codeword over modes 0, 5, 4 and 2; against
                // mode 3 it must be strictly lower, or equal with the look-ahead deciding.
                if (sc[1] + 1 < sc[0] &&
                        sc[1] + 1 < sc[5] &&
                        sc[1] + 1 < sc[4] &&
                        sc[1] + 1 < sc[2]) {

                    if (sc[1] < sc[3]) {
                        return 1;
                    }

                    if (sc[1] == sc[3]) {
                        // On a tie with mode 3, scanning from i + 2 while characters stay in mode
                        // 3's set returns 3 at the first terminator, else 1.
                        for (int p = i + 2; p < charSequence.length(); p++) {
                            char la = charSequence.charAt(p);
                            if (isTerminator(la)) {
                                return 3;
                            }
                            if (!isAlphanumericSpace(la)) {
                                break;
                            }
                        }
                        return 1;
                    }
                }
            }
        }
    }

    /**
     * Rounds each cost up into ci, returns the smallest rounded value, or currentResult if lower,
     * and counts in bc the modes that reach it; rounded {2, 4, 4, 2, 4, 6} give 2 with bc = {1, 0,
     * 0, 1, 0, 0}.
     */
    public static int computeCosts(float[] vc, int[] ci, int currentResult, byte[] bc) {

        // Clearing first drops stale counts even when no entry undercuts currentResult.
        Arrays.fill(bc, (byte) 0);

        for (int cp = 0; cp < 6; ++cp) {

            ci[cp] = (int) Math.ceil(vc[cp]);

            if (currentResult > ci[cp]) {
                currentResult = ci[cp];
                Arrays.fill(bc, (byte) 0);
            }

            if (currentResult == ci[cp]) {
                bc[cp]++;
            }
        }
        return currentResult;
    }

    /**
     * Reads only the first six entries, one per mode.
     */
    public static int sumBytes(final byte[] a) {
        int i = 0;
        for (int p = 0; p < 6; ++p) {
            i += a[p];
        }
        return i;
    }

    public static boolean isTerminator(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    public static boolean isAlphanumericSpace(char c) {
        return isTerminator(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isUpperAlphanumeric(char c) {
        return c == ' ' ||
                (c >= '0' && c <= '9') ||
                (c >= 'A' && c <= 'Z');
    }

    public static boolean isLowerAlphanumeric(char c) {
        return c == ' ' ||
                (c >= '0' && c <= '9') ||
                (c >= 'a' && c <= 'z');
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isLatin1Supplement(char c) {
        return c >= 128 && c <= 255;
    }

    /**
     * The range 0x20 to 0x5E leaves out '_' and every character above it, lowercase letters
     * included.
     */
    public static boolean isPrintableAscii(char c) {
        return c >= ' ' && c <= '^';
    }

    public static boolean isExtended(char c) {
        return false;
    }

    /**
     * Counts the run of digits starting at index; returns 0 when index is at or past the end or
     * that character is not a digit, and "12a" at 0 gives 2.
     */
    public static int countDigits(CharSequence message, int index) {
        int len = message.length(), count = 0;
        if (index < len) {
            char c = message.charAt(index);
            // c is refreshed only while index is in range, so the index < len test is what ends a
            // run at the end of text.
            while (isDigit(c) && index < len) {
                count++;
                index++;
                if (index < len) {
                    c = message.charAt(index);
                }
            }
        }
        return count;
    }

    /**
     * Always throws IllegalArgumentException; the message holds the character and its hex code
     * widened to four characters by a prefix cut from a decoded string, which must hold at least 4
     * - hex.length() characters.
     */
    public static void throwUnsupported(char text) {
        String hex = Integer.toHexString(text);
        short key = (short) (KeyProviderD.getKey() ^ 0xfffff043);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codePoints[count] = mapper.fromOffset(key + key + key + count + mapper.toOffset(codePoint));
            count++;
        }
        String unicode = new String(codePoints, 0, count).substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException(
                StringDecoder.decode("", (short) (KeyProviderD.getKey() ^ 0xffffc8d0), (short) (KeyProviderD.getKey() ^ 0xffff887c))
                        + text
                        + AppUtils.decodeStringShifted("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8308))
                        + unicode + ')');
    }
}
