/*
 * Keeps a table from numeric calling codes to lists of region codes, plus a reverse map from
 * region code to calling code that is built on first use, and uses both to read, strip and prepend
 * the calling-code part of phone number strings. CODE_TO_REGIONS is filled once during class
 * initialization by buildRegionTable. COUNTRY_TO_CODE stays null until getCallingCode or
 * getCallingCodeMap first calls buildCallingCodeMap, which inverts that table. Parsing goes
 * through extractCallingCode, which drops a prefix and matches the shortest leading digits that
 * are a table key, then through getPrimaryRegion and stripPrefixFor. Formatting goes from
 * resolveRegion, which prefers the SIM country over the default locale, into prependCallingCode.
 * Prefixes, patterns and region codes are produced at run time by decoder calls fed with seed
 * values.
 */
package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Maps country calling codes to region codes and formats phone numbers with them.
 */
public final class CountryCodes {
    /**
     * Source of the fallback region: its getCountry() value is what parseNumber and
     * getPrimaryRegion return whenever no better region is found.
     */
    public static final Locale US_LOCALE = Locale.US;
    /**
     * Calling code assumed when none can be read or looked up; it is also the first key put into
     * CODE_TO_REGIONS.
     */
    public static final int NORTH_AMERICA_CODE = 1;
    /**
     * String form of NORTH_AMERICA_CODE, so "1". extractCallingCodeOrDefault returns it after a
     * failed search, and parseNumber starts from it.
     */
    public static final String DEFAULT_CALLING_CODE = String.valueOf(NORTH_AMERICA_CODE);
    /**
     * Longest calling code that extractCallingCode tries. Every key put into CODE_TO_REGIONS has
     * at most three digits, so testing a fourth leading digit could never find a key.
     */
    public static final int MAX_CODE_DIGITS = 3;
    /**
     * Region that resolveRegion returns when neither the locale nor the calling-code lookup gives
     * a usable result. It pairs Locale.US with code 1, and every such caller receives this same
     * instance.
     */
    public static final CountryLocale DEFAULT_REGION = new CountryLocale(US_LOCALE, NORTH_AMERICA_CODE);

    /**
     * Initial HashMap capacity used by buildCallingCodeMap. It only presizes the map and does not
     * limit how many regions the map can hold.
     */
    public static final int MAP_CAPACITY = 248;
    /**
     * Initial capacity for the SparseArray in buildRegionTable. A SparseArray grows past it on
     * demand, so it is a sizing hint, not a bound.
     */
    public static final int TABLE_CAPACITY = 215;

    /**
     * Built during class initialization, so it is filled before any static method of this class
     * runs. Its values are fixed-size lists from Arrays.asList or immutable singleton lists, so a
     * caller that gets one from getRegionsForNumber cannot change its length.
     */
    public static final SparseArray<List<String>> CODE_TO_REGIONS = buildRegionTable();
    /**
     * Reverse lookup from upper-case region code to calling code. It stays null until
     * getCallingCode or getCallingCodeMap triggers buildCallingCodeMap, which then stores an
     * unmodifiable map here. If building throws, the field stays null and the next lookup tries
     * again.
     */
    public static Map<String, Integer> COUNTRY_TO_CODE;

    /**
     * Ensure the number has exactly one calling code prefix.
     */
    public static String prependCallingCode(String rawNumber,
                                            CountryLocale region) {
        // Decode the calling code prefix
        short seed1 = (short) (SeedProvider.seedValue() ^ 0xffffcf91);
        // Both seeds come from the same seed source XORed with different constants and cut to 16
        // bits by the short cast, so they give two different keys.
        short seed2 = (short) (SeedProvider.seedValue() ^ 0xffff9d8a);
        // The array is sized by the literal's char count, which is at least the number of code
        // points the loop can produce. Only the first i slots are used when the String is built.
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        // Walks the literal one code point at a time. CharCodec.forCodePoint picks a codec for
        // each code point separately, so different kinds of characters may be mapped by different
        // codecs.
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each output code point is the codec value of the input plus seed1, seed2 and its
            // position i, turned back into a code point by the same codec. Equal input characters
            // at different positions therefore map to different outputs.
            codePoints[i] = codec.fromValue(seed1 + i + codec.toValue(codePoint) + seed2);
            i++;
        }
        // Copies only the i slots the loop filled, so any unused tail of the array stays out of
        // the prefix.
        String prefix = new String(codePoints, 0, i);
        // A number that already starts with the prefix is returned unchanged, so a second call on
        // the result never stacks another prefix and code. The test looks at the prefix alone, not
        // at which calling code follows it.
        if (rawNumber.startsWith(prefix)) {
            return rawNumber;
        }
        // The number placed after the prefix is whatever CountryLocale.getIndex() returns for the
        // given region. This method does no lookup of its own.
        int calling = region.getIndex();
        // The result is the prefix, then that number in decimal, then rawNumber with every match
        // of a decoded regular expression removed. replaceAll reads the decoded text as a regex,
        // so any metacharacters in it act as pattern syntax. For example, a region whose
        // getIndex() is 44 and a raw number without the prefix give prefix + "44" + the cleaned
        // number.
        return prefix + String.valueOf(calling) + rawNumber.replaceAll(ShiftDecoder.decodeAdditive("", (short) (BuildSeed.seedValue() ^ 0xffffebae)), "");
    }

    /**
     * Prepend the calling code of the SIM or default region to a raw phone number.
     */
    public static String prependLocalCallingCode(String rawNumber,
                                                 Context context) {
        // The region comes from the SIM country first, then the default locale, then
        // DEFAULT_REGION, so a region is always passed on.
        CountryLocale region = resolveRegion(context);
        return prependCallingCode(rawNumber, region);
    }

    /**
     * Chooses a CountryLocale in three steps and never returns null. A SIM country wins over
     * Locale.getDefault(). A null locale, or a country missing from COUNTRY_TO_CODE, gives
     * DEFAULT_REGION. For example, a device whose SIM reports no country falls through to the
     * default locale, and if that locale's country has no calling code the US default comes back.
     */
    public static CountryLocale resolveRegion(Context context) {
        Locale simLocale = getSimLocale(context);
        Locale locale = (simLocale != null) ? simLocale : getDefaultLocale();
        // Handles the case where the SIM gave no locale and the fallback also produced none.
        if (locale == null) return DEFAULT_REGION;
        // The first lookup here builds COUNTRY_TO_CODE, so resolving a region can throw
        // IllegalStateException if a region appears under two calling codes in the table.
        Integer code = getCallingCode(locale.getCountry());
        // The new CountryLocale keeps the chosen locale, SIM or default, together with the code
        // found for its country.
        return (code == null) ? DEFAULT_REGION : new CountryLocale(locale, code);
    }

    /**
     * Parse a number and extract calling code and region.
     */
    public static TokenInfo parseNumber(String input) {
        // These defaults apply when the input does not start with the decoded prefix: calling code
        // "1", the region of Locale.US, and the input returned as is.
        String callingCode = DEFAULT_CALLING_CODE;
        String regionCode = US_LOCALE.getCountry();
        // startsWith is a plain text test, unlike the regex-based stripping done further down.
        // Only inputs that pass it are parsed further.
        if (input.startsWith(TableDecoder.decodeIndexed("", (short) (LaunchSeed.seedValue() ^ 0xffffa7cf)))) {
            // If no leading one-to-three-digit code after the prefix is a known key, this falls
            // back to "1". stripPrefixFor then looks for the prefix followed by 1.
            callingCode = extractCallingCodeOrDefault(input);
            // The code here is either a table key or "1", which is also a key, so getPrimaryRegion
            // returns the region placed first in that code's list rather than its US fallback.
            regionCode = getPrimaryRegion(callingCode);
            // Removes the prefix together with the calling code, so the returned number holds only
            // what follows them. For example, a number made of the prefix and then "4420" gives
            // calling code "44", and the number keeps "20" when the decoded pattern matches the
            // prefix literally.
            input = stripPrefixFor(input, callingCode);
        }
        // Arguments go in the order number, region, calling code, the same order parseWithRegion
        // uses.
        return new TokenInfo(input, regionCode, callingCode);
    }

    /**
     * True only when the value starts with the decoded prefix and a known calling code follows it.
     * The second test calls extractCallingCode, which throws NumberFormatException when a
     * character right after the removed pattern is not a digit.
     */
    public static boolean hasCallingCodePrefix(String value) {
        return value.startsWith(PairKeyDecoder.decodeDifference("", (short) (ClockSeed.seedValue() ^ 0xffffcbd7), (short) (ClockSeed.seedValue() ^ 0xffffd825))) && extractCallingCode(value) != null;
    }

    /**
     * Looks the argument up as a region code in COUNTRY_TO_CODE, ignoring case, and builds that
     * map on first use. It is true only when the argument is a key of that map.
     */
    public static boolean isKnownCallingCode(String digits) {
        return getCallingCode(digits) != null;
    }

    /**
     * Pairs a number with the region given by the caller and that region's calling code, after
     * stripping a national prefix from the number. A null or unknown region falls back to calling
     * code 1.
     */
    public static TokenInfo parseWithRegion(String regionCode,
                                            String value) {
        // A null regionCode is accepted: getCallingCode returns null for it, which takes the
        // fallback branch below.
        Integer code = getCallingCode(regionCode);
        if (code == null) {
            code = NORTH_AMERICA_CODE;
            regionCode = DEFAULT_CALLING_CODE;
        }
        // Only the first match of the national-prefix pattern is removed; the rest of the value is
        // kept as typed.
        String withoutNational = stripNationalPrefix(value);
        return new TokenInfo(withoutNational, regionCode, String.valueOf(code));
    }

    /**
     * Get calling code of the region.
     */
    public static Integer getCallingCode(String country) {
        // Builds the reverse map on first use; later calls reuse the stored map.
        if (COUNTRY_TO_CODE == null) {
            buildCallingCodeMap();
        }
        // Case is folded with the default locale before the lookup, so "gb" and "GB" reach the
        // same key. A null country returns null instead of throwing.
        return country == null ? null : COUNTRY_TO_CODE.get(country.toUpperCase(Locale.getDefault()));
    }

    /**
     * Expose the country to calling code mapping.
     */
    public static Map<String, Integer> getCallingCodeMap() {
        // Same first-use build as getCallingCode. The returned map is the unmodifiable view, so a
        // put or remove by a caller throws UnsupportedOperationException.
        if (COUNTRY_TO_CODE == null) {
            buildCallingCodeMap();
        }
        // Returns the field itself, so a caller holding it sees the same map that later lookups
        // use.
        return COUNTRY_TO_CODE;
    }

    /**
     * Returns the region placed first in a calling code's list, or the Locale.US country when the
     * code has no entry. For example, "44" gives the first of the four regions stored under 44,
     * while "999", which has no key, gives the US country. Integer.parseInt throws
     * NumberFormatException for text that is not an integer.
     */
    public static String getPrimaryRegion(String callingCode) {
        int code = Integer.parseInt(callingCode);
        List<String> regions = CODE_TO_REGIONS.get(code);
        // get(0) needs a non-empty list, and every list put by buildRegionTable holds at least one
        // region.
        return regions != null ? regions.get(0) : US_LOCALE.getCountry();
    }

    /**
     * Returns every region stored under the calling code that follows the prefix. It returns null
     * when the value lacks the prefix or no known code follows it. SparseArray.get hands back the
     * table's own list, not a copy.
     */
    public static List<String> getRegionsForNumber(String number) {
        if (!hasCallingCodePrefix(number)) return null;
        // extractCallingCode runs a second time here on the same input. It cannot return null at
        // this point, because hasCallingCodePrefix has just checked it, so parseInt gets a digit
        // string.
        return CODE_TO_REGIONS.get(Integer.parseInt(extractCallingCode(number)));
    }

    /**
     * Finds the calling code at the start of a number. It removes the first match of a decoded
     * pattern, then tries the leading one, two and three characters in that order, and returns the
     * first that is a key of CODE_TO_REGIONS. The shortest match wins: "1..." yields "1" at once,
     * and "4420" tests "4", which has no key, then returns "44". It returns null when no length
     * matches.
     */
    public static String extractCallingCode(String number) {
        // Decode the prefix to strip before reading the code digits
        short seed1 = (short) (KeySeed.seedValue() ^ 0xffffa766);
        short seed2 = (short) (KeySeed.seedValue() ^ 0xffffb682);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keyTable = KeyTable.values;
            // Java's + binds tighter than ^, so each key-table entry, cycled by i %
            // keyTable.length, is XORed with seed1 + seed1 + i * seed2 before the codec value is
            // added. KeyTable.values must be non-empty or the modulo throws ArithmeticException.
            codePoints[i] = codec.fromValue((keyTable[i % keyTable.length] ^ seed1 + seed1 + i * seed2) + value);
            i++;
        }
        // replaceFirst reads the decoded text as a regular expression and removes only its first
        // match. A number without a match passes through unchanged and is read from its first
        // character.
        String digits = number.replaceFirst(new String(codePoints, 0, i), "");
        int digitsLength = digits.length();
        // Lengths stop at MAX_CODE_DIGITS and at the remaining length, so substring never runs
        // past the end, and an empty remainder returns null. No three-digit key starts with a one-
        // or two-digit key, and no two-digit key starts with a one-digit key, so trying the
        // shortest first never hides a longer code.
        for (int length = 1; length <= MAX_CODE_DIGITS && length <= digitsLength; length++) {
            String code = digits.substring(0, length);
            // Integer.valueOf throws NumberFormatException if the tested characters are not a
            // number, for example a space right after the removed pattern. indexOfKey unboxes the
            // value and returns a negative index for a missing key.
            if (CODE_TO_REGIONS.indexOfKey(Integer.valueOf(code)) >= 0) {
                return code;
            }
        }
        return null;
    }

    /**
     * Runs the same search as extractCallingCode but never returns null: a miss yields "1", so
     * callers cannot tell a real code 1 from a failed search.
     */
    public static String extractCallingCodeOrDefault(String digits) {
        String code = extractCallingCode(digits);
        return code != null ? code : DEFAULT_CALLING_CODE;
    }

    /**
     * Removes the first match of a decoded pattern followed directly by the given calling code.
     * The joined text is used as a regex, so the calling-code digits match literally while the
     * decoded part keeps any pattern meaning. For example, with callingCode "44", the first
     * stretch matching the pattern and then 44 is removed, and the number is unchanged if there is
     * no such stretch.
     */
    public static String stripPrefixFor(String number,
                                        String callingCode) {
        return number.replaceFirst(DualKeyDecoder.decodeOffset("", (short) (HashSeed.seedValue() ^ 0x632e), (short) (HashSeed.seedValue() ^ 0x7f88)) + callingCode, "");
    }

    /**
     * Removes the first match of a decoded national-prefix pattern from the value. A value without
     * a match is returned unchanged.
     */
    public static String stripNationalPrefix(String value) {
        // Decode the national prefix pattern
        short seed = (short) (KeySeed.seedValue() ^ 0xfffffaae);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point's value is lowered by twice the seed plus its position i before the
            // codec turns it back into a code point.
            codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (seed + seed + i));
            i++;
        }
        // replaceFirst treats the decoded text as a regex, so only its first match is removed.
        return value.replaceFirst(new String(codePoints, 0, i), "");
    }

    /**
     * Returns a country-only locale for the SIM's country. It returns null when there is no
     * TelephonyManager or the SIM reports no country.
     */
    public static Locale getSimLocale(Context context) {
        // Decode the system service name
        short seed = (short) (PackageSeed.seedValue() ^ 0x66da);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point's value is lowered by three times the seed plus its position i.
            codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (seed + seed + seed + i));
            i++;
        }
        // getSystemService(Class) can return null, which the next line handles by treating the
        // country as unknown.
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        // getSimCountryIso gives an ISO country code, or nothing usable when the SIM has no
        // country. TextUtils.isEmpty on the next line covers both null and empty.
        String country = (tm != null) ? tm.getSimCountryIso() : null;
        // The Locale constructor leaves the language blank and stores the country in upper case,
        // so getCountry() on the result matches the form getCallingCode looks up.
        return !TextUtils.isEmpty(country) ? new Locale("", country) : null;
    }

    /**
     * Fallback that resolveRegion uses when the SIM gives no country. It reads the process-wide
     * default locale on each call, so a change of default is seen on the next call.
     */
    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    /**
     * Builds the calling-code-to-regions table. Each key maps to a list whose first element is
     * what getPrimaryRegion returns, and the same region string may appear under several keys.
     * Keys are put in ascending order, so each put lands after the existing keys instead of
     * shifting them.
     */
    public static SparseArray<List<String>> buildRegionTable() {
        SparseArray<List<String>> table = new SparseArray<>(TABLE_CAPACITY);
        // Calling code 1 holds the longest list. Its first element is the region that
        // getPrimaryRegion and parseNumber report for code 1, and getRegionsForNumber returns the
        // whole list.
        table.put(NORTH_AMERICA_CODE, Arrays.asList(PairKeyDecoder.decodeSum("", (short) (SeedProvider.seedValue() ^ 0xffffa5e4), (short) (SeedProvider.seedValue() ^ 0xfffff500)), TableDecoder.decodeInterleaved("", (short) (KeySeed.seedValue() ^ 0xffffa7bd), (short) (KeySeed.seedValue() ^ 0xffffa3b8)), MixedDecoder.decodePair("", (short) (KeySeed.seedValue() ^ 0xffff960d), (short) (KeySeed.seedValue() ^ 0xffffac6e)), ShiftDecoder.decodeSubtractive("", (short) (ClockSeed.seedValue() ^ 0xffffc666)), PairKeyDecoder.decodeDifference("", (short) (KeySeed.seedValue() ^ 0xffff90ec), (short) (KeySeed.seedValue() ^ 0xffff9530)), DualKeyDecoder.decodeOffset("", (short) (LaunchSeed.seedValue() ^ 0xffffdd8d), (short) (LaunchSeed.seedValue() ^ 0xffff9b5d)), MixedDecoder.decodeSingle("", (short) (BuildSeed.seedValue() ^ 0xffffc5d3)), SingleKeyDecoder.decodeForward("", (short) (ClockSeed.seedValue() ^ 0xffffd676)), SingleKeyDecoder.decodeBackward("", (short) (KeySeed.seedValue() ^ 0xffff873a)), ShiftDecoder.decodeXor("", (short) (HashSeed.seedValue() ^ 0x3a88)), MixedDecoder.decodeReversed("", (short) (HashSeed.seedValue() ^ 0x341a)), DualKeyDecoder.decodeStepped("", (short) (BuildSeed.seedValue() ^ 0xffff8919), (short) (BuildSeed.seedValue() ^ 0xffffd229)), ShiftDecoder.decodeAdditive("", (short) (LaunchSeed.seedValue() ^ 0xffff8f45)), PairKeyDecoder.decodeProduct("", (short) (BuildSeed.seedValue() ^ 0xfffffe52), (short) (BuildSeed.seedValue() ^ 0xffffc4a9)), TableDecoder.decodeIndexed("", (short) (ClockSeed.seedValue() ^ 0xffffeeed)), TableDecoder.decodeMasked("", (short) (HashSeed.seedValue() ^ 0x38c)), SingleKeyDecoder.decodeRolling("", (short) (KeySeed.seedValue() ^ 0xffffcc58)), DualKeyDecoder.decodeBlended("", (short) (LaunchSeed.seedValue() ^ 0xffffd9ca), (short) (LaunchSeed.seedValue() ^ 0xffffae4f)), PairKeyDecoder.decodeSum("", (short) (BuildSeed.seedValue() ^ 0xffffaa99), (short) (BuildSeed.seedValue() ^ 0xfffffadf)), TableDecoder.decodeInterleaved("", (short) (HashSeed.seedValue() ^ 0x499), (short) (HashSeed.seedValue() ^ 0x5a8f)), MixedDecoder.decodePair("", (short) (LaunchSeed.seedValue() ^ 0xffffed54), (short) (LaunchSeed.seedValue() ^ 0xffffe257)), ShiftDecoder.decodeSubtractive("", (short) (DeviceSeed.seedValue() ^ 0xffffc9bf)), PairKeyDecoder.decodeDifference("", (short) (HashSeed.seedValue() ^ 0x6e35), (short) (HashSeed.seedValue() ^ 0x3d16)), DualKeyDecoder.decodeOffset("", (short) (BuildSeed.seedValue() ^ 0xffffb865), (short) (BuildSeed.seedValue() ^ 0xffff9124)), MixedDecoder.decodeSingle("", (short) (HashSeed.seedValue() ^ 0x312b))));
        // Codes with several regions use Arrays.asList and single-region codes use
        // Collections.singletonList. Neither kind of list can change length.
        table.put(7, Arrays.asList(SingleKeyDecoder.decodeForward("", (short) (SeedProvider.seedValue() ^ 0xfffffdc7)), SingleKeyDecoder.decodeBackward("", (short) (ClockSeed.seedValue() ^ 0xffffbc72))));
        table.put(20, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (KeySeed.seedValue() ^ 0xfffff291))));
        table.put(27, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (DeviceSeed.seedValue() ^ 0xffffff93))));
        table.put(30, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (HashSeed.seedValue() ^ 0x6ac8), (short) (HashSeed.seedValue() ^ 0x7d85))));
        table.put(31, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (BuildSeed.seedValue() ^ 0xffffcab4))));
        table.put(32, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (DeviceSeed.seedValue() ^ 0xffff9279), (short) (DeviceSeed.seedValue() ^ 0xffffae0a))));
        table.put(33, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (SeedProvider.seedValue() ^ 0xfffffa88))));
        table.put(34, Collections.singletonList(TableDecoder.decodeMasked("", (short) (LaunchSeed.seedValue() ^ 0xffff9e97))));
        table.put(36, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (ClockSeed.seedValue() ^ 0xffffd497))));
        table.put(39, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (PackageSeed.seedValue() ^ 0x1716), (short) (PackageSeed.seedValue() ^ 0x4a53))));
        table.put(40, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (PackageSeed.seedValue() ^ 0x1210), (short) (PackageSeed.seedValue() ^ 0x7fd8))));
        table.put(41, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (KeySeed.seedValue() ^ 0xfffffe7c), (short) (KeySeed.seedValue() ^ 0xffff91e8))));
        table.put(43, Collections.singletonList(MixedDecoder.decodePair("", (short) (ClockSeed.seedValue() ^ 0xffffd27d), (short) (ClockSeed.seedValue() ^ 0xffffd1f2))));
        // Calling code 44 lists four regions. Only the first is reported as primary, and all four
        // go into the reverse map under 44.
        table.put(44, Arrays.asList(ShiftDecoder.decodeSubtractive("", (short) (BuildSeed.seedValue() ^ 0xffff9538)), PairKeyDecoder.decodeDifference("", (short) (DeviceSeed.seedValue() ^ 0xffffa991), (short) (DeviceSeed.seedValue() ^ 0xfffffcab)), DualKeyDecoder.decodeOffset("", (short) (DeviceSeed.seedValue() ^ 0xffffbd04), (short) (DeviceSeed.seedValue() ^ 0xffffe9bb)), MixedDecoder.decodeSingle("", (short) (PackageSeed.seedValue() ^ 0xf39))));
        table.put(45, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (HashSeed.seedValue() ^ 0x6af9))));
        table.put(46, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (KeySeed.seedValue() ^ 0xffffb75c))));
        table.put(47, Arrays.asList(ShiftDecoder.decodeXor("", (short) (PackageSeed.seedValue() ^ 0x3f89)), MixedDecoder.decodeReversed("", (short) (ClockSeed.seedValue() ^ 0xffffe8da))));
        table.put(48, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (SeedProvider.seedValue() ^ 0xffffa65b), (short) (SeedProvider.seedValue() ^ 0xffffcbe5))));
        table.put(49, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (DeviceSeed.seedValue() ^ 0xffffc6c0))));
        table.put(51, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (PackageSeed.seedValue() ^ 0x6727), (short) (PackageSeed.seedValue() ^ 0xd42))));
        table.put(52, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (LaunchSeed.seedValue() ^ 0xffffd31b))));
        table.put(53, Collections.singletonList(TableDecoder.decodeMasked("", (short) (DeviceSeed.seedValue() ^ 0xffffa155))));
        table.put(54, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (KeySeed.seedValue() ^ 0xffffd34d))));
        table.put(55, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (DeviceSeed.seedValue() ^ 0xffffb8e7), (short) (DeviceSeed.seedValue() ^ 0xffffd9f8))));
        table.put(56, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (ClockSeed.seedValue() ^ 0xffff8ac7), (short) (ClockSeed.seedValue() ^ 0xffffb2ef))));
        table.put(57, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (SeedProvider.seedValue() ^ 0xffffbf2e), (short) (SeedProvider.seedValue() ^ 0xffffbb01))));
        table.put(58, Collections.singletonList(MixedDecoder.decodePair("", (short) (BuildSeed.seedValue() ^ 0xffffaf38), (short) (BuildSeed.seedValue() ^ 0xffffdd47))));
        table.put(60, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (KeySeed.seedValue() ^ 0xffffa30b))));
        // Calling code 61 lists three regions, so getPrimaryRegion gives only the first while
        // getRegionsForNumber gives all three.
        table.put(61, Arrays.asList(PairKeyDecoder.decodeDifference("", (short) (DeviceSeed.seedValue() ^ 0xffff9f4d), (short) (DeviceSeed.seedValue() ^ 0xffffd3fe)), DualKeyDecoder.decodeOffset("", (short) (DeviceSeed.seedValue() ^ 0xfffffc34), (short) (DeviceSeed.seedValue() ^ 0xffffe1ea)), MixedDecoder.decodeSingle("", (short) (SeedProvider.seedValue() ^ 0xffff85d1))));
        table.put(62, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (PackageSeed.seedValue() ^ 0x271f))));
        table.put(63, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (DeviceSeed.seedValue() ^ 0xfffffe97))));
        table.put(64, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (ClockSeed.seedValue() ^ 0xffff89ab))));
        table.put(65, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (BuildSeed.seedValue() ^ 0xffff99e3))));
        table.put(66, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (KeySeed.seedValue() ^ 0xffffce68), (short) (KeySeed.seedValue() ^ 0xffffe6e0))));
        table.put(81, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (PackageSeed.seedValue() ^ 0x714f))));
        table.put(82, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (DeviceSeed.seedValue() ^ 0xffff98c7), (short) (DeviceSeed.seedValue() ^ 0xffffa95c))));
        table.put(84, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (LaunchSeed.seedValue() ^ 0xffffde3d))));
        table.put(86, Collections.singletonList(TableDecoder.decodeMasked("", (short) (KeySeed.seedValue() ^ 0xffff8514))));
        table.put(90, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (HashSeed.seedValue() ^ 0x21d0))));
        table.put(91, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (SeedProvider.seedValue() ^ 0xffff9585), (short) (SeedProvider.seedValue() ^ 0xffffa9b7))));
        table.put(92, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (HashSeed.seedValue() ^ 0x2499), (short) (HashSeed.seedValue() ^ 0xe30))));
        table.put(93, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (BuildSeed.seedValue() ^ 0xffff9699), (short) (BuildSeed.seedValue() ^ 0xffffd81c))));
        table.put(94, Collections.singletonList(MixedDecoder.decodePair("", (short) (KeySeed.seedValue() ^ 0xffffae77), (short) (KeySeed.seedValue() ^ 0xffffe281))));
        table.put(95, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (BuildSeed.seedValue() ^ 0xfffffcba))));
        table.put(98, Collections.singletonList(PairKeyDecoder.decodeDifference("", (short) (ClockSeed.seedValue() ^ 0xffff9455), (short) (ClockSeed.seedValue() ^ 0xffffb118))));
        // Three-digit keys start here. None of them begins with a shorter key, so
        // extractCallingCode reaches the third digit for these numbers.
        table.put(211, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (HashSeed.seedValue() ^ 0x1dac), (short) (HashSeed.seedValue() ^ 0x7a7a))));
        table.put(212, Arrays.asList(MixedDecoder.decodeSingle("", (short) (HashSeed.seedValue() ^ 0x5bed)), SingleKeyDecoder.decodeForward("", (short) (LaunchSeed.seedValue() ^ 0xffffbf72))));
        table.put(213, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (LaunchSeed.seedValue() ^ 0xffffa5fb))));
        table.put(216, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (BuildSeed.seedValue() ^ 0xffffb2c8))));
        table.put(218, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (HashSeed.seedValue() ^ 0x7435))));
        table.put(220, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (SeedProvider.seedValue() ^ 0xffff80f0), (short) (SeedProvider.seedValue() ^ 0xffff826e))));
        table.put(221, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (LaunchSeed.seedValue() ^ 0xffff9e79))));
        table.put(222, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (LaunchSeed.seedValue() ^ 0xffffffdc), (short) (LaunchSeed.seedValue() ^ 0xffffd68d))));
        table.put(223, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (BuildSeed.seedValue() ^ 0xffffc028))));
        table.put(224, Collections.singletonList(TableDecoder.decodeMasked("", (short) (LaunchSeed.seedValue() ^ 0xfffff0c2))));
        table.put(225, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (ClockSeed.seedValue() ^ 0xffff8ec7))));
        table.put(226, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (DeviceSeed.seedValue() ^ 0xffffa31c), (short) (DeviceSeed.seedValue() ^ 0xffffe6b8))));
        table.put(227, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (PackageSeed.seedValue() ^ 0x2ece), (short) (PackageSeed.seedValue() ^ 0x1cc))));
        table.put(228, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (KeySeed.seedValue() ^ 0xffffaf84), (short) (KeySeed.seedValue() ^ 0xffffca97))));
        table.put(229, Collections.singletonList(MixedDecoder.decodePair("", (short) (BuildSeed.seedValue() ^ 0xffff874e), (short) (BuildSeed.seedValue() ^ 0xffff8c92))));
        table.put(230, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (PackageSeed.seedValue() ^ 0x5fed))));
        table.put(231, Collections.singletonList(PairKeyDecoder.decodeDifference("", (short) (KeySeed.seedValue() ^ 0xffffc042), (short) (KeySeed.seedValue() ^ 0xffff857d))));
        table.put(232, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (PackageSeed.seedValue() ^ 0x18e7), (short) (PackageSeed.seedValue() ^ 0xaf0))));
        table.put(233, Collections.singletonList(MixedDecoder.decodeSingle("", (short) (ClockSeed.seedValue() ^ 0xffff8c96))));
        table.put(234, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (LaunchSeed.seedValue() ^ 0xffffcd8d))));
        table.put(235, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (BuildSeed.seedValue() ^ 0xffff9061))));
        table.put(236, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (PackageSeed.seedValue() ^ 0x5fdc))));
        table.put(237, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (SeedProvider.seedValue() ^ 0xffffc7b4))));
        table.put(238, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (PackageSeed.seedValue() ^ 0x42c2), (short) (PackageSeed.seedValue() ^ 0x6ef3))));
        table.put(239, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (PackageSeed.seedValue() ^ 0x5f63))));
        table.put(240, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (ClockSeed.seedValue() ^ 0xffff9775), (short) (ClockSeed.seedValue() ^ 0xffffa1a2))));
        table.put(241, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (SeedProvider.seedValue() ^ 0xffff8c30))));
        table.put(242, Collections.singletonList(TableDecoder.decodeMasked("", (short) (ClockSeed.seedValue() ^ 0xffff8d90))));
        table.put(243, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (LaunchSeed.seedValue() ^ 0xffffbb1b))));
        table.put(244, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (PackageSeed.seedValue() ^ 0x7658), (short) (PackageSeed.seedValue() ^ 0x3258))));
        table.put(245, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (DeviceSeed.seedValue() ^ 0xffff80b8), (short) (DeviceSeed.seedValue() ^ 0xffff8237))));
        table.put(246, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (DeviceSeed.seedValue() ^ 0xfffff07e), (short) (DeviceSeed.seedValue() ^ 0xffffccef))));
        table.put(247, Collections.singletonList(MixedDecoder.decodePair("", (short) (PackageSeed.seedValue() ^ 0x1396), (short) (PackageSeed.seedValue() ^ 0x5a34))));
        table.put(248, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (PackageSeed.seedValue() ^ 0x4443))));
        table.put(249, Collections.singletonList(PairKeyDecoder.decodeDifference("", (short) (DeviceSeed.seedValue() ^ 0xffff92f6), (short) (DeviceSeed.seedValue() ^ 0xffff8064))));
        table.put(250, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (BuildSeed.seedValue() ^ 0xffffc7f2), (short) (BuildSeed.seedValue() ^ 0xffff8ea0))));
        table.put(251, Collections.singletonList(MixedDecoder.decodeSingle("", (short) (BuildSeed.seedValue() ^ 0xffff8bff))));
        table.put(252, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (HashSeed.seedValue() ^ 0x362a))));
        table.put(253, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (PackageSeed.seedValue() ^ 0x71ae))));
        table.put(254, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (BuildSeed.seedValue() ^ 0xffffdebd))));
        table.put(255, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (BuildSeed.seedValue() ^ 0xffffdc1c))));
        table.put(256, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (ClockSeed.seedValue() ^ 0xffffd155), (short) (ClockSeed.seedValue() ^ 0xffff90bf))));
        table.put(257, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (SeedProvider.seedValue() ^ 0xffff99e2))));
        table.put(258, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (SeedProvider.seedValue() ^ 0xffffdf86), (short) (SeedProvider.seedValue() ^ 0xffff9635))));
        table.put(260, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (KeySeed.seedValue() ^ 0xffffe012))));
        table.put(261, Collections.singletonList(TableDecoder.decodeMasked("", (short) (KeySeed.seedValue() ^ 0xfffff8ac))));
        table.put(262, Arrays.asList(SingleKeyDecoder.decodeRolling("", (short) (LaunchSeed.seedValue() ^ 0xffffad7d)), DualKeyDecoder.decodeBlended("", (short) (HashSeed.seedValue() ^ 0x49f0), (short) (HashSeed.seedValue() ^ 0x312))));
        table.put(263, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (HashSeed.seedValue() ^ 0x6534), (short) (HashSeed.seedValue() ^ 0xa8f))));
        table.put(264, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (LaunchSeed.seedValue() ^ 0xffff8762), (short) (LaunchSeed.seedValue() ^ 0xffffc3d9))));
        table.put(265, Collections.singletonList(MixedDecoder.decodePair("", (short) (KeySeed.seedValue() ^ 0xffff92bd), (short) (KeySeed.seedValue() ^ 0xffffb3f0))));
        table.put(266, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (HashSeed.seedValue() ^ 0x3a5d))));
        table.put(267, Collections.singletonList(PairKeyDecoder.decodeDifference("", (short) (SeedProvider.seedValue() ^ 0xffffba96), (short) (SeedProvider.seedValue() ^ 0xffffeb36))));
        table.put(268, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (PackageSeed.seedValue() ^ 0x2466), (short) (PackageSeed.seedValue() ^ 0x7490))));
        table.put(269, Collections.singletonList(MixedDecoder.decodeSingle("", (short) (PackageSeed.seedValue() ^ 0x557d))));
        table.put(290, Arrays.asList(SingleKeyDecoder.decodeForward("", (short) (LaunchSeed.seedValue() ^ 0xfffff4e1)), SingleKeyDecoder.decodeBackward("", (short) (BuildSeed.seedValue() ^ 0xffffbb02))));
        table.put(291, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (ClockSeed.seedValue() ^ 0xffffaf82))));
        table.put(297, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (ClockSeed.seedValue() ^ 0xffffddf4))));
        table.put(298, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (PackageSeed.seedValue() ^ 0x3938), (short) (PackageSeed.seedValue() ^ 0x6eaa))));
        table.put(299, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (SeedProvider.seedValue() ^ 0xffff9a16))));
        table.put(350, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (LaunchSeed.seedValue() ^ 0xffffed72), (short) (LaunchSeed.seedValue() ^ 0xffffdc91))));
        table.put(351, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (KeySeed.seedValue() ^ 0xffff8f43))));
        table.put(352, Collections.singletonList(TableDecoder.decodeMasked("", (short) (BuildSeed.seedValue() ^ 0xffff902c))));
        table.put(353, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (DeviceSeed.seedValue() ^ 0xffffc63a))));
        table.put(354, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (HashSeed.seedValue() ^ 0x78b4), (short) (HashSeed.seedValue() ^ 0x60a6))));
        table.put(355, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (KeySeed.seedValue() ^ 0xfffface5), (short) (KeySeed.seedValue() ^ 0xffffa3a2))));
        table.put(356, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (BuildSeed.seedValue() ^ 0xffffe462), (short) (BuildSeed.seedValue() ^ 0xffffbc12))));
        table.put(357, Collections.singletonList(MixedDecoder.decodePair("", (short) (PackageSeed.seedValue() ^ 0x370c), (short) (PackageSeed.seedValue() ^ 0x4901))));
        table.put(358, Arrays.asList(ShiftDecoder.decodeSubtractive("", (short) (BuildSeed.seedValue() ^ 0xffffe4a9)), PairKeyDecoder.decodeDifference("", (short) (DeviceSeed.seedValue() ^ 0xffffcccc), (short) (DeviceSeed.seedValue() ^ 0xffffb81b))));
        table.put(359, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (KeySeed.seedValue() ^ 0xffffd8d8), (short) (KeySeed.seedValue() ^ 0xffff8277))));
        table.put(370, Collections.singletonList(MixedDecoder.decodeSingle("", (short) (HashSeed.seedValue() ^ 0x31bf))));
        table.put(371, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (LaunchSeed.seedValue() ^ 0xffffbed3))));
        table.put(372, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (HashSeed.seedValue() ^ 0x6d3d))));
        table.put(373, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (SeedProvider.seedValue() ^ 0xfffffc79))));
        table.put(374, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (SeedProvider.seedValue() ^ 0xffffda61))));
        table.put(375, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (DeviceSeed.seedValue() ^ 0xffffa151), (short) (DeviceSeed.seedValue() ^ 0xffff89df))));
        table.put(376, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (KeySeed.seedValue() ^ 0xffffadcd))));
        table.put(377, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (SeedProvider.seedValue() ^ 0xffff9782), (short) (SeedProvider.seedValue() ^ 0xfffffc46))));
        table.put(378, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (PackageSeed.seedValue() ^ 0x374a))));
        table.put(379, Collections.singletonList(TableDecoder.decodeMasked("", (short) (BuildSeed.seedValue() ^ 0xffffb689))));
        table.put(380, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (LaunchSeed.seedValue() ^ 0xffffa7b7))));
        table.put(381, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (ClockSeed.seedValue() ^ 0xffffe0a9), (short) (ClockSeed.seedValue() ^ 0xffffd2b3))));
        table.put(382, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (KeySeed.seedValue() ^ 0xffff8b9a), (short) (KeySeed.seedValue() ^ 0xfffffe84))));
        table.put(385, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (BuildSeed.seedValue() ^ 0xffffee2a), (short) (BuildSeed.seedValue() ^ 0xffffb4f3))));
        table.put(386, Collections.singletonList(MixedDecoder.decodePair("", (short) (SeedProvider.seedValue() ^ 0xffffb681), (short) (SeedProvider.seedValue() ^ 0xffffe945))));
        table.put(387, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (LaunchSeed.seedValue() ^ 0xffffca70))));
        table.put(389, Collections.singletonList(PairKeyDecoder.decodeDifference("", (short) (ClockSeed.seedValue() ^ 0xffffb53d), (short) (ClockSeed.seedValue() ^ 0xffffc0e9))));
        table.put(420, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (HashSeed.seedValue() ^ 0x559f), (short) (HashSeed.seedValue() ^ 0x3899))));
        table.put(421, Collections.singletonList(MixedDecoder.decodeSingle("", (short) (ClockSeed.seedValue() ^ 0xffffda6d))));
        table.put(423, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (HashSeed.seedValue() ^ 0x39e0))));
        table.put(500, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (PackageSeed.seedValue() ^ 0x487e))));
        table.put(501, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (PackageSeed.seedValue() ^ 0x45c))));
        table.put(502, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (PackageSeed.seedValue() ^ 0x7fd9))));
        table.put(503, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (ClockSeed.seedValue() ^ 0xffffe249), (short) (ClockSeed.seedValue() ^ 0xffffb4b9))));
        table.put(504, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (SeedProvider.seedValue() ^ 0xffff9361))));
        table.put(505, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (HashSeed.seedValue() ^ 0x217), (short) (HashSeed.seedValue() ^ 0x1148))));
        table.put(506, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (KeySeed.seedValue() ^ 0xffffdf03))));
        table.put(507, Collections.singletonList(TableDecoder.decodeMasked("", (short) (LaunchSeed.seedValue() ^ 0xffffece4))));
        table.put(508, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (BuildSeed.seedValue() ^ 0xffffb4e2))));
        table.put(509, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (SeedProvider.seedValue() ^ 0xffff90f9), (short) (SeedProvider.seedValue() ^ 0xffffa383))));
        table.put(590, Arrays.asList(PairKeyDecoder.decodeSum("", (short) (PackageSeed.seedValue() ^ 0x638b), (short) (PackageSeed.seedValue() ^ 0x4482)), TableDecoder.decodeInterleaved("", (short) (DeviceSeed.seedValue() ^ 0xffff9ae2), (short) (DeviceSeed.seedValue() ^ 0xffffca7e)), MixedDecoder.decodePair("", (short) (SeedProvider.seedValue() ^ 0xffffe5ce), (short) (SeedProvider.seedValue() ^ 0xffffaf6d))));
        table.put(591, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (BuildSeed.seedValue() ^ 0xffffd1a8))));
        table.put(592, Collections.singletonList(PairKeyDecoder.decodeDifference("", (short) (KeySeed.seedValue() ^ 0xffffccd4), (short) (KeySeed.seedValue() ^ 0xffff89b2))));
        table.put(593, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (LaunchSeed.seedValue() ^ 0xfffff30f), (short) (LaunchSeed.seedValue() ^ 0xffffd3f2))));
        table.put(594, Collections.singletonList(MixedDecoder.decodeSingle("", (short) (KeySeed.seedValue() ^ 0xffff86e7))));
        table.put(595, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (PackageSeed.seedValue() ^ 0x6a20))));
        table.put(596, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (BuildSeed.seedValue() ^ 0xffff8b99))));
        table.put(597, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (DeviceSeed.seedValue() ^ 0xffffed74))));
        table.put(598, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (PackageSeed.seedValue() ^ 0x4eba))));
        table.put(599, Arrays.asList(DualKeyDecoder.decodeStepped("", (short) (PackageSeed.seedValue() ^ 0x20dc), (short) (PackageSeed.seedValue() ^ 0x1120)), ShiftDecoder.decodeAdditive("", (short) (PackageSeed.seedValue() ^ 0x70d2))));
        table.put(670, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (BuildSeed.seedValue() ^ 0xffff95ee), (short) (BuildSeed.seedValue() ^ 0xffffc3a4))));
        table.put(672, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (BuildSeed.seedValue() ^ 0xffff864e))));
        table.put(673, Collections.singletonList(TableDecoder.decodeMasked("", (short) (SeedProvider.seedValue() ^ 0xffffe267))));
        table.put(674, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (DeviceSeed.seedValue() ^ 0xffffdb4e))));
        table.put(675, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (LaunchSeed.seedValue() ^ 0xffffac32), (short) (LaunchSeed.seedValue() ^ 0xffffaa86))));
        table.put(676, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (KeySeed.seedValue() ^ 0xfffffe25), (short) (KeySeed.seedValue() ^ 0xffffb33e))));
        table.put(677, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (BuildSeed.seedValue() ^ 0xffff9660), (short) (BuildSeed.seedValue() ^ 0xffffce46))));
        table.put(678, Collections.singletonList(MixedDecoder.decodePair("", (short) (KeySeed.seedValue() ^ 0xffffc70a), (short) (KeySeed.seedValue() ^ 0xfffff47b))));
        table.put(679, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (PackageSeed.seedValue() ^ 0x2d8f))));
        table.put(680, Collections.singletonList(PairKeyDecoder.decodeDifference("", (short) (KeySeed.seedValue() ^ 0xffff985a), (short) (KeySeed.seedValue() ^ 0xfffffa06))));
        table.put(681, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (KeySeed.seedValue() ^ 0xffffad66), (short) (KeySeed.seedValue() ^ 0xffffe6c9))));
        table.put(682, Collections.singletonList(MixedDecoder.decodeSingle("", (short) (LaunchSeed.seedValue() ^ 0xffffa02b))));
        table.put(683, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (PackageSeed.seedValue() ^ 0x4661))));
        table.put(685, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (HashSeed.seedValue() ^ 0x5a85))));
        table.put(686, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (LaunchSeed.seedValue() ^ 0xffffc8b7))));
        table.put(687, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (HashSeed.seedValue() ^ 0x3e68))));
        table.put(688, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (PackageSeed.seedValue() ^ 0x168c), (short) (PackageSeed.seedValue() ^ 0x5812))));
        table.put(689, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (KeySeed.seedValue() ^ 0xffff8978))));
        table.put(690, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (BuildSeed.seedValue() ^ 0xffffb341), (short) (BuildSeed.seedValue() ^ 0xffff9491))));
        table.put(691, Collections.singletonList(TableDecoder.decodeIndexed("", (short) (LaunchSeed.seedValue() ^ 0xfffff72c))));
        table.put(692, Collections.singletonList(TableDecoder.decodeMasked("", (short) (KeySeed.seedValue() ^ 0xffffae3a))));
        // One region code shared by several calling codes
        String sharedRegion = SingleKeyDecoder.decodeRolling("", (short) (PackageSeed.seedValue() ^ 0x5c7b));
        // Every code that reuses this one String stores an equal region. In buildCallingCodeMap a
        // region met under a second code throws unless it equals the skipped value, so this shared
        // region and that value must agree for the map to build.
        table.put(800, Collections.singletonList(sharedRegion));
        table.put(808, Collections.singletonList(sharedRegion));
        table.put(850, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (KeySeed.seedValue() ^ 0xfffff98e), (short) (KeySeed.seedValue() ^ 0xffffed6f))));
        table.put(852, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (SeedProvider.seedValue() ^ 0xffffc115), (short) (SeedProvider.seedValue() ^ 0xffffaffd))));
        table.put(853, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (KeySeed.seedValue() ^ 0xffffb3ca), (short) (KeySeed.seedValue() ^ 0xffff8eb0))));
        table.put(855, Collections.singletonList(MixedDecoder.decodePair("", (short) (ClockSeed.seedValue() ^ 0xffff9889), (short) (ClockSeed.seedValue() ^ 0xffff8521))));
        table.put(856, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (SeedProvider.seedValue() ^ 0xffffb2f2))));
        table.put(870, Collections.singletonList(sharedRegion));
        table.put(878, Collections.singletonList(sharedRegion));
        table.put(880, Collections.singletonList(PairKeyDecoder.decodeDifference("", (short) (DeviceSeed.seedValue() ^ 0xfffff772), (short) (DeviceSeed.seedValue() ^ 0xffffec7c))));
        table.put(881, Collections.singletonList(sharedRegion));
        table.put(882, Collections.singletonList(sharedRegion));
        table.put(883, Collections.singletonList(sharedRegion));
        table.put(886, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (DeviceSeed.seedValue() ^ 0xffffdf13), (short) (DeviceSeed.seedValue() ^ 0xffffac8b))));
        table.put(888, Collections.singletonList(sharedRegion));
        table.put(960, Collections.singletonList(MixedDecoder.decodeSingle("", (short) (DeviceSeed.seedValue() ^ 0xffff847a))));
        table.put(961, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (KeySeed.seedValue() ^ 0xfffff86e))));
        table.put(962, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (SeedProvider.seedValue() ^ 0xffffb473))));
        table.put(963, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (ClockSeed.seedValue() ^ 0xffff9369))));
        table.put(964, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (BuildSeed.seedValue() ^ 0xffffc321))));
        table.put(965, Collections.singletonList(DualKeyDecoder.decodeStepped("", (short) (HashSeed.seedValue() ^ 0x6c08), (short) (HashSeed.seedValue() ^ 0x650d))));
        table.put(966, Collections.singletonList(ShiftDecoder.decodeAdditive("", (short) (KeySeed.seedValue() ^ 0xffffa2a8))));
        table.put(967, Collections.singletonList(PairKeyDecoder.decodeProduct("", (short) (DeviceSeed.seedValue() ^ 0xffff8828), (short) (DeviceSeed.seedValue() ^ 0xffffbf96))));
        table.put(968, Collections.singletonList(TableDecoder.decodeIndexed("\f\t", (short) (PackageSeed.seedValue() ^ 0x4bfe))));
        table.put(970, Collections.singletonList(TableDecoder.decodeMasked("", (short) (BuildSeed.seedValue() ^ 0xffffd3bc))));
        table.put(971, Collections.singletonList(SingleKeyDecoder.decodeRolling("", (short) (SeedProvider.seedValue() ^ 0xffffd6f5))));
        table.put(972, Collections.singletonList(DualKeyDecoder.decodeBlended("", (short) (PackageSeed.seedValue() ^ 0x72a1), (short) (PackageSeed.seedValue() ^ 0x48de))));
        table.put(973, Collections.singletonList(PairKeyDecoder.decodeSum("", (short) (PackageSeed.seedValue() ^ 0x416c), (short) (PackageSeed.seedValue() ^ 0x6de1))));
        table.put(974, Collections.singletonList(TableDecoder.decodeInterleaved("", (short) (SeedProvider.seedValue() ^ 0xffffe2a5), (short) (SeedProvider.seedValue() ^ 0xffffba0f))));
        table.put(975, Collections.singletonList(MixedDecoder.decodePair("", (short) (ClockSeed.seedValue() ^ 0xffffd144), (short) (ClockSeed.seedValue() ^ 0xffffd331))));
        table.put(976, Collections.singletonList(ShiftDecoder.decodeSubtractive("", (short) (DeviceSeed.seedValue() ^ 0xffff84f6))));
        table.put(977, Collections.singletonList(PairKeyDecoder.decodeDifference("", (short) (ClockSeed.seedValue() ^ 0xffffbbb7), (short) (ClockSeed.seedValue() ^ 0xfffff703))));
        table.put(979, Collections.singletonList(sharedRegion));
        table.put(992, Collections.singletonList(DualKeyDecoder.decodeOffset("", (short) (BuildSeed.seedValue() ^ 0xffffbdab), (short) (BuildSeed.seedValue() ^ 0xfffffd0a))));
        table.put(993, Collections.singletonList(MixedDecoder.decodeSingle("", (short) (KeySeed.seedValue() ^ 0xffffd681))));
        table.put(994, Collections.singletonList(SingleKeyDecoder.decodeForward("", (short) (ClockSeed.seedValue() ^ 0xffff9ef6))));
        table.put(995, Collections.singletonList(SingleKeyDecoder.decodeBackward("", (short) (SeedProvider.seedValue() ^ 0xffffd135))));
        table.put(996, Collections.singletonList(ShiftDecoder.decodeXor("", (short) (PackageSeed.seedValue() ^ 0x372b))));
        table.put(998, Collections.singletonList(MixedDecoder.decodeReversed("", (short) (HashSeed.seedValue() ^ 0x3d09))));
        // COUNTRY_TO_CODE is built from this table once. A change made to the table afterwards is
        // not reflected in the reverse map.
        return table;
    }

    /**
     * Inverts CODE_TO_REGIONS into a region-to-code map, applies fixed adjustments, and publishes
     * an unmodifiable view in COUNTRY_TO_CODE. Any region met under a second code makes it throw
     * IllegalStateException before the field is set, except one skipped decoded value.
     */
    public static void buildCallingCodeMap() {
        // Presized with MAP_CAPACITY; the HashMap grows beyond that as needed.
        Map<String, Integer> map = new HashMap<>(MAP_CAPACITY);
        // keyAt walks keys in ascending order, so each region is first met under its lowest code,
        // and a duplicate is reported with the higher code.
        for (int i = 0; i < CODE_TO_REGIONS.size(); i++) {
            int code = CODE_TO_REGIONS.keyAt(i);
            for (String region : CODE_TO_REGIONS.get(code)) {
                // This decoded region is skipped under every code, so it never lands in the map
                // and may sit under any number of codes without tripping the duplicate check. It
                // is decoded again for each region visited.
                if (region.equals(SingleKeyDecoder.decodeRolling("", (short) (PackageSeed.seedValue() ^ 0x1855)))) continue;
                // The first sighting stores the code. A second sighting goes to the error branch
                // instead of overwriting it.
                if (!map.containsKey(region)) {
                    map.put(region, code);
                } else {
                    // Decode the duplicate region error message
                    short seed1 = (short) (PackageSeed.seedValue() ^ 0x5791);
                    short seed2 = (short) (PackageSeed.seedValue() ^ 0x673);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int j = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Multiplication binds tighter than ^, so the position term is (j * seed2)
                        // XOR seed1, which is then added to the codec value.
                        codePoints[j] = codec.fromValue((j * seed2 ^ seed1) + codec.toValue(codePoint));
                        j++;
                    }
                    // The message ends with the calling code under which the repeat was found. For
                    // example, a region stored for 44 and met again under 358 gives a message
                    // ending in 358. COUNTRY_TO_CODE stays null, so the next lookup rebuilds and
                    // throws again.
                    throw new IllegalStateException(new String(codePoints, 0, j) + code);
                }
            }
        }
        // These adjustments run after the scan. Removing this decoded region makes getCallingCode
        // return null for it.
        map.remove(PairKeyDecoder.decodeSum("", (short) (HashSeed.seedValue() ^ 0x2f03), (short) (HashSeed.seedValue() ^ 0x5c6b)));
        // put overwrites whatever code the scan stored, so the three regions set here map to 672,
        // 500 and 381 whatever the table lists. They are added even if no table entry named them,
        // and no duplicate check applies to them.
        map.put(TableDecoder.decodeInterleaved("", (short) (KeySeed.seedValue() ^ 0xffffb983), (short) (KeySeed.seedValue() ^ 0xffffa8a3)), 672);
        map.put(MixedDecoder.decodePair("", (short) (DeviceSeed.seedValue() ^ 0xffff8a2b), (short) (DeviceSeed.seedValue() ^ 0xffffa5aa)), 500);
        map.put(ShiftDecoder.decodeSubtractive("", (short) (KeySeed.seedValue() ^ 0xffffe659)), 381);
        // The HashMap built above is reachable only through this unmodifiable view, so callers of
        // getCallingCodeMap cannot change what later lookups see.
        COUNTRY_TO_CODE = Collections.unmodifiableMap(map);
    }

}
