/*
 * Fills the extras of an ActionRequest from caller-supplied values: a value with a calling-code
 * prefix, a code plus value pair, an upper-cased code, and a list of codes stored upper-cased
 * under one of two keys. Most put methods first hand the extras and a group of keys to
 * Checks2.checkNoKeysPresent, then validate their input with CountryCodes and write into
 * getExtras(). toRequest() runs validateStoredLists before building. That step rejects having both
 * lists, checks every entry's format, and compares the list with the current and stored values
 * when the relevant keys are present.
 */
package app.util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builder state lives only in getExtras(); the put methods add entries, and toRequest() is the
 * single place where the stored lists are cross-checked.
 */
public final class BundleBuilder extends ActionRequest {

    public BundleBuilder() {
        super(decodeName());
    }

    // Decodes the name handed to the base request.
    private static String decodeName() {
        // The per-character shift is table[index % table.length] ^ (index * key2 + key1), because
        // ^ binds looser than + and *; for index 5 and a four-entry table it uses table[1].
        short key1 = (short) (SeedProvider.seedValue() ^ 0xffff8545);
        short key2 = (short) (SeedProvider.seedValue() ^ 0xffffbb71);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int mapped = mapper.toValue(codePoint);
            short[] table = KeyTable.keys;
            chars[index] = mapper.fromValue(mapped - (table[index % table.length] ^ index * key2 + key1));
            index++;
        }
        // The array is sized in UTF-16 units but filled once per code point, so using only the
        // first index slots drops the unused tail that surrogate pairs would leave.
        return new String(chars, 0, index);
    }

    /**
     * Stores one value under the first of three keys after the key guard; a value failing
     * CountryCodes.hasCallingCodePrefix raises IllegalStateException with the value appended, and
     * nothing is written.
     */
    public BundleBuilder putValue(String value) {
        Bundle payload = getExtras();
        String[] keys = new String[3];
        String keyOne = keys[0] = StringDecoderA2.decodeWithKey("",
                (short) (XorShiftState.seedValue() ^ 0x2b9a));
        keys[1] = JarVerifier.decodeWithIndex("",
                (short) (SeedGenerator.getSeed() ^ 0xffffbd57));
        keys[2] = JarVerifier.decodeWithTable("", (short) (SeededRandom.nextInt() ^ 0xffffa4da));
        short key = (short) (RandomBits.getSeed() ^ 0xffff9d82);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int mapped = mapper.toValue(codePoint);
            short[] table = KeyTable.keys;
            // Here the shift is added rather than subtracted: (table[index % table.length] ^ (key
            // + key + index)) + mapped.
            chars[index] = mapper.fromValue((table[index % table.length] ^ key + key + index) + mapped);
            index++;
        }
        // The guard receives the extras, a message and all three keys of this group, and it runs
        // before any validation or write.
        Checks2.checkNoKeysPresent(payload, new String(chars, 0, index), keys);
        if (!CountryCodes.hasCallingCodePrefix(value)) {
            throw new IllegalStateException(StringDecoderA2.decodeWithMask("",
                    (short) (KeyProviderC.nextValue() ^ 0xfffff45a)) + value);
        }
        getExtras().putString(keyOne, value);
        return this;
    }

    /**
     * Only code is validated, as a known calling code; value is stored unchecked under the third
     * key, and the first key of the group is used only by the guard.
     */
    public BundleBuilder putPair(String code, String value) {
        Bundle payload = getExtras();
        String[] keys = new String[3];
        keys[0] = StringDecoderC.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffffd5a7),
                (short) (SeededRandom.nextInt() ^ 0xffff8a64));
        String keyTwo = keys[1] = MeasureSpecDecoder.decodeString("", (short) (SeedGenerator.getSeed() ^ 0xffff9d15));
        String keyThree = keys[2] = ApkPathResolver.decodeTextWithOffsets("",
                (short) (SeedProvider.seedValue() ^ 0xffffc517), (short) (SeedProvider.seedValue() ^ 0xffffe044));
        short key = (short) (SeededRandom.nextInt() ^ 0xffffe177);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // The shift is key XOR index, so index 0 uses key itself and index 1 differs from key
            // only in its lowest bit.
            chars[index] = mapper.fromValue((key ^ index) + mapper.toValue(codePoint));
            index++;
        }
        Checks2.checkNoKeysPresent(payload, new String(chars, 0, index), keys);
        if (!CountryCodes.isKnownCallingCode(code)) {
            throw new IllegalStateException(TLVDecoder.checkText("",
                    (short) (XorShiftState.seedValue() ^ 0x7d2c)) + code);
        }
        // Both entries are written only after validation passes, so a rejected code leaves the
        // extras unchanged.
        getExtras().putString(keyTwo, code);
        getExtras().putString(keyThree, value);
        return this;
    }

    /**
     * Builds its three keys inline, passes them to the guard, requires the value to pass
     * isKnownCallingCode, then stores it upper-cased in the default locale under the second key.
     */
    public BundleBuilder putUpperValue(String value) {
        Bundle payload = getExtras();
        short key1 = (short) (XorShiftState.seedValue() ^ 0x5422);
        short key2 = (short) (XorShiftState.seedValue() ^ 0x24e3);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // The shift subtracts key1 + index and then key2, an offset that grows by one for each
            // code point.
            chars[index] = mapper.fromValue(mapper.toValue(codePoint) - (key1 + index) - key2);
            index++;
        }
        String keyOne = new String(chars, 0, index);
        short key3 = (short) (MersenneTwister.getSeedInt() ^ 0xffff8e5c);
        short key4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffaf4e);
        int[] chars2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int index2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int mapped = mapper.toValue(codePoint);
            short[] table = KeyTable.keys;
            chars2[index2] = mapper.fromValue(mapped - (table[index2 % table.length] ^ index2 * key4 + key3));
            index2++;
        }
        String keyTwo = new String(chars2, 0, index2);
        short key5 = (short) (SeedProvider.seedValue() ^ 0xffffec6c);
        int[] chars3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int index3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            chars3[index3] = mapper.fromValue(mapper.toValue(codePoint) - (key5 ^ index3));
            index3++;
        }
        String[] keys = {keyOne, keyTwo, new String(chars3, 0, index3)};
        Checks2.checkNoKeysPresent(payload,
                ApkPathResolver.decodeTextWithKey("",
                        (short) (SeedGenerator.getSeed() ^ 0xfffff64b), (short) (SeedGenerator.getSeed() ^ 0xffff81af)), keys);
        if (!CountryCodes.isKnownCallingCode(value)) {
            throw new IllegalStateException(StringDecoderC.decodeWithKey("",
                    (short) (SeededRandom.nextInt() ^ 0xffffbb36), (short) (SeededRandom.nextInt() ^ 0xffffc24b)) + value);
        }
        // Upper-casing happens after validation, so isKnownCallingCode sees the value exactly as
        // the caller gave it.
        getExtras().putString(keyTwo, value.toUpperCase(Locale.getDefault()));
        return this;
    }

    /**
     * Stores the list only when a certain key is absent from the extras; if that key is present,
     * IllegalStateException is thrown and nothing is written.
     */
    public BundleBuilder putListOnce(List<String> list) {
        Bundle payload = getExtras();
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffe7f6);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            chars[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + index));
            index++;
        }
        if (!payload.containsKey(new String(chars, 0, index))) {
            String errorTemplate = StringDecoderC.decodeWithKeyRange("",
                    (short) (SeedProvider.seedValue() ^ 0xffffc3c3), (short) (SeedProvider.seedValue() ^ 0xffff8a7e));
            Checks2.checkNotNullFormatted(list,
                    String.format(errorTemplate, ApkPathResolver.decodeTextWithSeed("", (short) (SeedGenerator.getSeed() ^ 0xffffab75), (short) (SeedGenerator.getSeed() ^ 0xffffe344))));
            // A null list and an empty list fail with the same template, formatted with different
            // inserted text, so the two messages differ only in that part.
            Checks2.checkArgument(!list.isEmpty(),
                    String.format(errorTemplate,
                            TLVDecoder.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xffff8e20), (short) (SeedGenerator.getSeed() ^ 0xffff93f0))));
            // The list is copied with each entry upper-cased, so later changes to the caller's
            // list do not reach the extras.
            storeUpperList(list, StringDecoderA2.decodeWithKeyPair("", (short) (KeyProviderE.nextValue() ^ 0x790a),
                    (short) (KeyProviderE.nextValue() ^ 0x31ac)));
            return this;
        }
        short key2 = (short) (XorShiftState.seedValue() ^ 0x51fc);
        int[] chars2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int index2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            chars2[index2] = mapper.fromValue(mapper.toValue(codePoint) - (key2 ^ index2));
            index2++;
        }
        String duplicateMsg = new String(chars2, 0, index2);
        throw new IllegalStateException(duplicateMsg);
    }

    /**
     * Throws before any other work if a certain key is already in the extras, then checks the list
     * for null and emptiness and stores an upper-cased copy under another key.
     */
    public BundleBuilder putNewList(List<String> list) {
        if (getExtras()
                .containsKey(ApkPathResolver.decodeTextWithOffsets("", (short) (KeyProviderC.nextValue() ^ 0xffffe77a),
                        (short) (KeyProviderC.nextValue() ^ 0xffff84ae)))) {
            throw new IllegalStateException(ApkPathResolver.decodeTextWithSeed("",
                    (short) (MersenneTwister.getSeedInt() ^ 0xffffa58d), (short) (MersenneTwister.getSeedInt() ^ 0xffffbe09)));
        }
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff8426);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            chars[index] = mapper.fromValue((key ^ index) + mapper.toValue(codePoint));
            index++;
        }
        String errorTemplate = new String(chars, 0, index);
        Object[] args = new Object[1];
        short key2 = (short) (SeedProvider.seedValue() ^ 0xfffffb52);
        int[] chars2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int index2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // The shift is three times key2 plus the index; for example, index 2 subtracts key2 *
            // 3 + 2.
            chars2[index2] = mapper.fromValue(mapper.toValue(codePoint) - (key2 + key2 + key2 + index2));
            index2++;
        }
        args[0] = new String(chars2, 0, index2);
        // The null check and the empty check share errorTemplate, each formatted with its own
        // argument.
        Checks2.checkNotNullFormatted(list, String.format(errorTemplate, args));
        Checks2.checkArgument(!list.isEmpty(), String.format(errorTemplate, JarVerifier.decodeWithSeed("", (short) (SeedProvider.seedValue() ^ 0xffffcc9f))));
        storeUpperList(list, StringDecoderC.decodeWithKeyRange("", (short) (KeyProviderE.nextValue() ^ 0x1371),
                (short) (KeyProviderE.nextValue() ^ 0x4406)));
        return this;
    }

    /**
     * Lists are checked here rather than when stored, so the checks see every entry added by this
     * point, whatever the order of the put calls.
     */
    @Override
    public NamedBundle toRequest() {
        validateStoredLists();
        return super.toRequest();
    }

    /**
     * Upper-casing uses the default locale, the same one containsMatch uses for the looked-up
     * code, so both sides are cased alike.
     */
    private void storeUpperList(List<String> list, String key) {
        ArrayList<String> uppercase = new ArrayList<>();
        for (String code : list) {
            String upper = code.toUpperCase(Locale.getDefault());
            uppercase.add(upper);
        }
        getExtras().putStringArrayList(key, uppercase);
    }

    /**
     * Reads the two stored lists: both present throws IllegalStateException, one present is
     * validated with a flag saying which kind it is, and neither present does nothing.
     */
    private void validateStoredLists() {
        Bundle payload = getExtras();
        short key = (short) (SeedProvider.seedValue() ^ 0xffffc713);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            chars[index] = mapper.fromValue(key + key + key + index + mapper.toValue(codePoint));
            index++;
        }
        ArrayList<String> whitelist = payload.getStringArrayList(new String(chars, 0, index));
        ArrayList<String> blacklist = getExtras()
                .getStringArrayList(StringDecoderC.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffffc483),
                        (short) (SeededRandom.nextInt() ^ 0xffffce94)));
        if (whitelist != null && blacklist != null) {
            short key2 = (short) (SeedGenerator.getSeed() ^ 0xffffe6a0);
            int[] chars2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int index2 = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                chars2[index2] = mapper.fromValue(key2 + index2 + mapper.toValue(codePoint));
                index2++;
            }
            String dualMsg = new String(chars2, 0, index2);
            throw new IllegalStateException(dualMsg);
        }
        if (whitelist != null) {
            validateAndStore(whitelist, true);
        } else if (blacklist != null) {
            validateAndStore(blacklist, false);
        }
    }

    /**
     * Entry format is checked before any comparison, so a malformed entry fails with
     * IllegalArgumentException even when verifyList would skip its comparison.
     */
    private void validateAndStore(List<String> list, boolean isWhitelist) {
        checkValues(list);
        verifyList(list, isWhitelist);
    }

    /**
     * An entry passes if it is a known calling code or, failing that, has a calling-code prefix;
     * anything else throws IllegalArgumentException, and an empty list passes.
     */
    private void checkValues(List<String> list) {
        for (String entry : list) {
            if (!CountryCodes.isKnownCallingCode(entry)) {
                if (!CountryCodes.hasCallingCodePrefix(entry)) {
                    String invalidMsg = StringDecoderA2.decodeWithKey("", (short) (RandomBits.getSeed() ^ 0xffffa1a1));
                    throw new IllegalArgumentException(invalidMsg);
                }
            }
        }
    }

    /**
     * The comparison is skipped only when neither of two keys is in the extras; otherwise both the
     * current value and the stored values must agree with the list, or IllegalArgumentException is
     * thrown.
     */
    private void verifyList(List<String> list, boolean isWhitelist) {
        String contextKey = JarVerifier.decodeWithIndex("", (short) (SeedGenerator.getSeed() ^ 0xffffac33));
        if (!getExtras().containsKey(contextKey)) {
            Bundle payload = getExtras();
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffcdbf);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int mapped = mapper.toValue(codePoint);
                short[] table = KeyTable.keys;
                chars[index] = mapper.fromValue(mapped - (table[index % table.length] ^ key + index));
                index++;
            }
            if (!payload.containsKey(new String(chars, 0, index))) {
                return;
            }
        }
        if (!matchesCurrent(list, isWhitelist) || !matchesAny(list, isWhitelist)) {
            String mismatch = MeasureSpecDecoder.decodeText("", (short) (KeyProviderE.nextValue() ^ 0x791b));
            throw new IllegalArgumentException(mismatch);
        }
    }

    /**
     * A missing current value comes back as null, for which matches returns true, so this check
     * passes when nothing is stored.
     */
    private boolean matchesCurrent(List<String> list, boolean isWhitelist) {
        String countryCode = readCurrent();
        return matches(list, countryCode, isWhitelist);
    }

    /**
     * True when any region from readAllValues agrees with the list, or when there are no regions;
     * for example, regions A and B checked against a whitelist holding only B gives true.
     */
    private boolean matchesAny(List<String> list, boolean isWhitelist) {
        List<String> values = readAllValues();
        for (String countryCode : values) {
            boolean match = matches(list, countryCode, isWhitelist);
            if (match) {
                return true;
            }
        }
        return values.isEmpty();
    }

    // True when being in the list agrees with the list kind.
    private boolean matches(List<String> list, String countryCode, boolean isWhitelist) {
        if (countryCode == null) {
            return true;
        }
        boolean inList = containsMatch(list, countryCode);
        // The expression reduces to inList == isWhitelist, so a whitelist needs the code in the
        // list and a blacklist needs it absent.
        return !((!inList || !isWhitelist) && (inList || isWhitelist));
    }

    /**
     * Entries that are known calling codes are compared for equality with the upper-cased code;
     * other entries are expanded through getRegionsForNumber and searched for it.
     */
    private boolean containsMatch(List<String> list, String countryCode) {
        String normalized = countryCode.toUpperCase(Locale.getDefault());
        for (String entry : list) {
            if (CountryCodes.isKnownCallingCode(entry)) {
                if (entry.equals(normalized)) {
                    return true;
                }
            } else {
                List<String> regions = CountryCodes.getRegionsForNumber(entry);
                if (regions.contains(normalized)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns an empty list when the stored string is missing or lacks the expected prefix;
     * otherwise it rebuilds a number from that prefix and the parsed endpoint and collects its
     * regions, skipping a null result.
     */
    private List<String> readAllValues() {
        List<String> values = new ArrayList<>();
        Bundle payload = getExtras();
        short key1 = (short) (KeyProviderC.nextValue() ^ 0xffff9b49);
        short key2 = (short) (KeyProviderC.nextValue() ^ 0xfffffd58);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            chars[index] = mapper.fromValue(mapper.toValue(codePoint) - (index * key2 ^ key1));
            index++;
        }
        String value = payload.getString(new String(chars, 0, index));
        if (value != null) {
            short key3 = (short) (SeedProvider.seedValue() ^ 0xffffd96a);
            short key4 = (short) (SeedProvider.seedValue() ^ 0xffffe330);
            int[] chars2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int index2 = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                chars2[index2] = mapper.fromValue(mapper.toValue(codePoint) - (key3 + index2) + key4);
                index2++;
            }
            String rawPrefix = new String(chars2, 0, index2);
            if (value.startsWith(rawPrefix)) {
                List<String> regions = CountryCodes.getRegionsForNumber(rawPrefix + CountryCodes.parseNumber(value).getEndpoint());
                if (regions != null) {
                    values.addAll(regions);
                }
            }
        }
        return values;
    }

    /**
     * containsKey is checked first, so an absent key makes this method return null itself.
     */
    private String readCurrent() {
        Bundle payload = getExtras();
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffff07);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            chars[index] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ index));
            index++;
        }
        String contextKey = new String(chars, 0, index);
        return payload.containsKey(contextKey) ? getExtras().getString(contextKey) : null;
    }
}
