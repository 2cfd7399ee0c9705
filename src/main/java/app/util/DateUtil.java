/*
 * Turns date strings into Date values and back: parse first tries a per-thread default format and,
 * only if that format does not consume the whole string, walks a fixed list of fallback patterns
 * in order and returns the first result that consumes at least one character. The fallback
 * patterns are built once at class load, while their SimpleDateFormat objects are created lazily
 * on first use and shared by all threads under a lock on PATTERNS. Formatting only ever uses the
 * per-thread default format.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses and formats dates with a per-thread default format and a set of fallback patterns.
 */

public final class DateUtil {

    /**
     * Shared by every fallback formatter. TimeZone.getTimeZone falls back to GMT when it does not
     * recognise the ID.
     */
    public static final TimeZone timeZone = TimeZone.getTimeZone(JarVerifier.decodeWithTable("", (short)(RandomBits.getSeed() ^ 0x5db4)));

    /**
     * ThreadLocal gives each thread its own DateFormat, so parse and format need no locking on the
     * default path.
     */
    public static final ThreadLocal<DateFormat> threadFormat = new ThreadLocalDateFormat();

    /**
     * Tried in array order by parse, so an earlier pattern wins whenever several could match the
     * same input.
     */
    public static final String[] PATTERNS;
    /**
     * Parallel to PATTERNS: slot i caches the formatter for PATTERNS[i] and stays null until parse
     * first reaches it.
     */
    public static final DateFormat[] formatters;

    // The fallback patterns are decoded once, in order, when the class loads.
    static {
        String pattern0 = AppUtils.decodeStringWithKey("", (short)(MersenneTwister.getSeedInt() ^ 0xffff8503));

        short key1 = (short)(KeyProviderC.seed() ^ 0xffffe3df);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int c = reader1.next();
            CharCodec mapper = CharCodec.forChar(c);
            // Each code point is shifted by three times the key plus its index: with key 5, the
            // character at index 2 is moved by 17.
            codes1[count1] = mapper.fromCode(key1 + key1 + key1 + count1 + mapper.toCode(c));
            count1++;
        }
        String pattern1 = new String(codes1, 0, count1);

        String pattern2 = StringDecoderC.decodeWithKeys("", (short)(KeyProviderC.seed() ^ 0xffffaebe), (short)(KeyProviderC.seed() ^ 0xfffff71c));

        short key3 = (short)(BuildSeedSource.nextInt() ^ 0xffff94d8);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int c = reader3.next();
            CharCodec mapper = CharCodec.forChar(c);
            // Shift is key plus index, so with key 5 the character at index 2 moves by 7.
            codes3[count3] = mapper.fromCode(key3 + count3 + mapper.toCode(c));
            count3++;
        }
        String pattern3 = new String(codes3, 0, count3);

        String pattern4 = LegacyUtils.decodeStringWithMask("", (short)(SeedProvider.seedValue() ^ 0xffffdd3f), (short)(SeedProvider.seedValue() ^ 0xffffce24));

        short key5 = (short)(BuildSeedSource.nextInt() ^ 0xffffbb3c);
        int[] codes5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int count5 = 0;
        while (reader5.hasNext()) {
            int c = reader5.next();
            CharCodec mapper = CharCodec.forChar(c);
            // Shift is the key XORed with the index: key 5 at index 2 gives 7, at index 1 gives 4.
            codes5[count5] = mapper.fromCode((key5 ^ count5) + mapper.toCode(c));
            count5++;
        }
        String pattern5 = new String(codes5, 0, count5);

        short key6 = (short)(KeyProviderC.seed() ^ 0xffffadd1);
        int[] codes6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int count6 = 0;
        while (reader6.hasNext()) {
            int c = reader6.next();
            CharCodec mapper = CharCodec.forChar(c);
            // Reverse of the three-times-key shift: three times the key plus the index is
            // subtracted.
            codes6[count6] = mapper.fromCode(mapper.toCode(c) - (key6 + key6 + key6 + count6));
            count6++;
        }
        String pattern6 = new String(codes6, 0, count6);

        short key7 = (short)(SeedGenerator.getSeed() ^ 0xffffc445);
        int[] codes7 = new int["".length()];
        CodePointReader reader7 = new CodePointReader("");
        int count7 = 0;
        while (reader7.hasNext()) {
            int c = reader7.next();
            CharCodec mapper = CharCodec.forChar(c);
            // Subtracts key plus index from each code point.
            codes7[count7] = mapper.fromCode(mapper.toCode(c) - (key7 + count7));
            count7++;
        }
        String pattern7 = new String(codes7, 0, count7);

        String pattern8 = StringDecoderC.decodeWithOffsets("", (short)(SeedProvider.seedValue() ^ 0xffffdaa3), (short)(SeedProvider.seedValue() ^ 0xffff9b5c));

        short key9 = (short)(SeedProvider.seedValue() ^ 0xffffd31d);
        short offset9 = (short)(SeedProvider.seedValue() ^ 0xffffede3);
        int[] codes9 = new int["".length()];
        CodePointReader reader9 = new CodePointReader("");
        int count9 = 0;
        while (reader9.hasNext()) {
            int c = reader9.next();
            CharCodec mapper = CharCodec.forChar(c);
            // Adds key and index, then subtracts the offset.
            codes9[count9] = mapper.fromCode(key9 + count9 + mapper.toCode(c) - offset9);
            count9++;
        }
        String pattern9 = new String(codes9, 0, count9);

        String pattern10 = ItemDecoder6.decodePair("", (short)(XorShiftState.seedValue() ^ 0xffffcb74), (short)(XorShiftState.seedValue() ^ 0xffff920c));
        String pattern11 = TextDecoder.decodeKeyed("", (short)(RandomBits.getSeed() ^ 0x385), (short)(RandomBits.getSeed() ^ 0x48));

        short key12 = (short)(BuildSeedSource.nextInt() ^ 0xffff957d);
        int[] codes12 = new int["".length()];
        CodePointReader reader12 = new CodePointReader("");
        int count12 = 0;
        while (reader12.hasNext()) {
            int c = reader12.next();
            CharCodec mapper = CharCodec.forChar(c);
            // Subtracts the key XORed with the index.
            codes12[count12] = mapper.fromCode(mapper.toCode(c) - (key12 ^ count12));
            count12++;
        }
        String pattern12 = new String(codes12, 0, count12);

        String pattern13 = LegacyUtils.decodeWithTable("", (short)(RandomBits.getSeed() ^ 0x25fe), (short)(RandomBits.getSeed() ^ 0x75b1));
        String pattern14 = StringDecoderC.decodeWithShift("", (short)(KeyProviderC.seed() ^ 0xffff8575), (short)(KeyProviderC.seed() ^ 0xffffb0e4));

        PATTERNS = new String[] {
                pattern0, pattern1, pattern2, pattern3, pattern4,
                pattern5, pattern6, pattern7, pattern8, pattern9,
                pattern10, pattern11, pattern12, pattern13, pattern14
        };
        // Only allocates the slots; the formatters are built in parse.
        formatters = new DateFormat[PATTERNS.length];
    }

    public static TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * A null argument throws NullPointerException at the length check, while an empty string
     * returns null.
     */
    public static Date parse(String dateStr) {
        Date d;
        if (dateStr.length() == 0) {
            return null;
        }
        ParsePosition pos = new ParsePosition(0);
        d = threadFormat.get().parse(dateStr, pos);
        // The default format counts only if it consumes the whole string, so trailing text sends
        // the input on to the fallbacks.
        if (pos.getIndex() == dateStr.length()) {
            return d;
        }
        // use specified pattern
        synchronized (PATTERNS) {
            for (int i = 0, j = PATTERNS.length; i < j; i++) {
                DateFormat f = formatters[i];
                if (f == null) {
                    // Locale.US keeps month and day names fixed whatever the platform default
                    // locale is.
                    f = new SimpleDateFormat(PATTERNS[i], Locale.US);
                    f.setTimeZone(timeZone);
                    formatters[i] = f;
                }
                // Reset before each attempt because the default format, or an earlier fallback,
                // may have left the index somewhere other than 0.
                pos.setIndex(0);
                d = f.parse(dateStr, pos);
                // A failed parse leaves the index unchanged. Any advance is accepted, even a
                // partial one: if a pattern consumes 10 of 15 characters, its date is still
                // returned.
                if (pos.getIndex() == 0) {
                    continue;
                }

                return d;
            }
            // Reached only when no pattern consumed any character.
            return null;
        }
    }

    public static String format(Date date) {
        return threadFormat.get().format(date);
    }
}
