/*
 * Counts how many bytes a range of a UTF-16 string takes when encoded as UTF-8, without encoding
 * it. utf8LengthRange first rejects a null string, a negative start, an end before start and an
 * end past the string, each with an IllegalArgumentException. It then walks the range one char or
 * surrogate pair at a time. For example, "aé€" counts 1+2+3 = 6.
 */
package app.util;

public final class Utf8Length {
    public static long utf8Length(String sequence) {
        return utf8LengthRange(sequence, 0, sequence.length());
    }

    public static long utf8LengthRange(String sequence, int start, int end) {
        char c;
        if (sequence == null) {
            short seedShort = (short) (SeedProvider.seedValue() ^ 0xffff9209);
            int[] ints = new int["".length()];
            CharCursor it = new CharCursor("");
            int i = 0;
            while (it.hasNext()) {
                int codePoint = it.nextChar();
                Utf8Category kind = Utf8Category.kindOf(codePoint);
                ints[i] = kind.decodeValue(seedShort + seedShort + i + kind.encodeValue(codePoint));
                i++;
            }
            throw new IllegalArgumentException(new String(ints, 0, i));
        } else if (start < 0) {
            String message = KeyedStringDecoder.decode("", (short) (QuicProtocol.getVarintSize() ^ 0xffff9e1f)) + start;
            throw new IllegalArgumentException(message);
        } else if (end < start) {
            StringBuilder sb5 = new StringBuilder();
            short seedShort4 = (short) (SeedProvider.seedValue() ^ 0xffffb317);
            short seedShort5 = (short) (SeedProvider.seedValue() ^ 0xfffffd9b);
            int[] ints3 = new int["".length()];
            CharCursor it3 = new CharCursor("");
            int i3 = 0;
            while (it3.hasNext()) {
                int codePoint3 = it3.nextChar();
                Utf8Category kind3 = Utf8Category.kindOf(codePoint3);
                int encoded = kind3.encodeValue(codePoint3);
                ints3[i3] = kind3.decodeValue(encoded - ((i3 * seedShort5) ^ seedShort4));
                i3++;
            }
            // For a reversed range, the message gives end and then start, each after a piece of
            // built text.
            StringBuilder append = sb5.append(new String(ints3, 0, i3)).append(end);
            short seedShort6 = (short) (MersenneTwister.getSeedInt() ^ 0xffffc2fe);
            short seedShort7 = (short) (MersenneTwister.getSeedInt() ^ 0xffffa1c3);
            int[] ints4 = new int["".length()];
            CharCursor it4 = new CharCursor("");
            int i4 = 0;
            while (it4.hasNext()) {
                int codePoint4 = it4.nextChar();
                Utf8Category kind4 = Utf8Category.kindOf(codePoint4);
                ints4[i4] = kind4.decodeValue(kind4.encodeValue(codePoint4) - (seedShort6 + i4) + seedShort7);
                i4++;
            }
            throw new IllegalArgumentException(append.append(new String(ints4, 0, i4)).append(start).toString());
        } else if (end > sequence.length()) {
            StringBuilder sb6 = new StringBuilder();
            short seedShort8 = (short) (RandomBits.getSeed() ^ 0x7180);
            short seedShort9 = (short) (RandomBits.getSeed() ^ 0x593a);
            int[] ints5 = new int["".length()];
            CharCursor it5 = new CharCursor("");
            int i5 = 0;
            while (it5.hasNext()) {
                int codePoint5 = it5.nextChar();
                Utf8Category kind5 = Utf8Category.kindOf(codePoint5);
                int encoded = kind5.encodeValue(codePoint5);
                short[] table = ShortTable.table;
                ints5[i5] = kind5.decodeValue(encoded - (table[i5 % table.length] ^ ((i5 * seedShort9) + seedShort8)));
                i5++;
            }
            StringBuilder append = sb6.append(new String(ints5, 0, i5)).append(end);
            short seedShort10 = (short) (DecodeSeed.seedValue() ^ 0xffffb3d3);
            int[] ints6 = new int["".length()];
            CharCursor it6 = new CharCursor("");
            int i6 = 0;
            while (it6.hasNext()) {
                int codePoint6 = it6.nextChar();
                Utf8Category kind6 = Utf8Category.kindOf(codePoint6);
                ints6[i6] = kind6.decodeValue(kind6.encodeValue(codePoint6) - (seedShort10 ^ i6));
                i6++;
            }
            // Here the message reports end and then the string's length.
            throw new IllegalArgumentException(append.append(new String(ints6, 0, i6)).append(sequence.length()).toString());
        } else {
            // count is a long because three bytes per char can pass the int limit: about 716
            // million three-byte chars would already exceed 2^31 - 1.
            long count = 0;
            int index = start;
            while (index < end) {
                char c5 = sequence.charAt(index);
                // Below 0x80 a char takes one byte, e.g. 'A' (65).
                if (c5 < 128) {
                    index++;
                    count++;
                } else if (c5 < 2048) {
                    long count2 = count + 2;
                    index++;
                    count = count2;
                } else if (c5 < 55296 || c5 > 57343) {
                    long count3 = count + 3;
                    index++;
                    count = count3;
                } else {
                    // Surrogate: a valid high/low pair counts as four bytes, a lone one as one.
                    int sequenceIndex = index + 1;
                    // The partner is only read inside the range, so a pair split by end is
                    // measured as a lone surrogate.
                    if (sequenceIndex < end) {
                        c = sequence.charAt(sequenceIndex);
                    } else {
                        // Zero can never be a low surrogate, so the pair test below fails.
                        c = 0;
                    }
                    // The test fails when the first char is itself a low surrogate (above 0xDBFF,
                    // 56319) or the next char is not in 0xDC00–0xDFFF; then only one char is
                    // consumed.
                    if (c5 > 56319 || c < 56320 || c > 57343) {
                        count++;
                        index = sequenceIndex;
                    } else {
                        // For example, U+1F600 arrives as 0xD83D 0xDE00, and both chars are
                        // consumed in one step.
                        count += 4;
                        index += 2;
                    }
                }
            }
            return count;
        }
    }
}
