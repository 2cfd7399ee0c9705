/*
 * Turns JSON text into an Android Bundle. fromJson parses the text and reads one top-level array,
 * and fromJsonArray folds each element object of that array into a single Bundle through
 * putJsonEntry. putJsonEntry reads the target key from the element and lets the typed put methods
 * write a string, boolean, int or nested Bundle value. If none of them matches, it stores an array
 * of child Bundles or the element's raw text. Nesting recurses back into fromJsonArray, and every
 * JSONException is rethrown as a BundleParseException whose message ends with the original
 * exception's text.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts JSON representations into Bundles.
 *
 * Supports nested bundles, bundle arrays and primitive types (string, boolean, int).
 */
public abstract class JsonBundles {
    /**
     * Assigned once in the static initializer below, so it holds its decoded text before any
     * static method of the class can run.
     */
    public static final String TAG;

    public static final String ARRAY_KEY;

    public static final String EMPTY_VALUE;

    public static final String NESTED_KEY;

    // String constants are kept obfuscated and decoded when the class is loaded
    static {
        // Each seed is XORed with constant masks and then with another seed's value; the results
        // become the shift amounts for the per-character loop.
        int tagSeed = AlphaSeed.value() ^ (0x1db348d9 ^ 0x42c23ffd);
        // Narrowing to short keeps only the low 16 bits of the XOR, so the shift is a signed
        // 16-bit amount.
        short tagShift = (short) (BetaSeed.value() ^ tagSeed);
        short tagOffset = (short) (BetaSeed.value() ^ (0x1d262a51 ^ 0x14331a2f ^ 0xf6ea9fe6));
        // Sized to the literal's UTF-16 char count, which is always at least its code point count,
        // so the loop cannot overrun the array.
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int c = tagReader.next();
            GlyphMap map = GlyphMap.of(c);
            // Each code point moves by a fixed amount plus its position within its GlyphMap range.
            // For example, if tagShift plus tagOffset were 3, the code point at index 2 would move
            // 5 places.
            tagCodes[tagLength] = map.fromOffset(tagShift + tagLength + map.toOffset(c) + tagOffset);
            tagLength++;
        }
        // Only the first tagLength slots are used, because a surrogate pair fills one slot but
        // takes two chars of the array's size.
        TAG = new String(tagCodes, 0, tagLength);
        int arraySeed = GammaSeed.value() ^ 0xfa8e8b35;
        short arrayShift = (short) (DeltaSeed.value() ^ arraySeed);
        int[] arrayCodes = new int["".length()];
        CodePointReader arrayReader = new CodePointReader("");
        int arrayLength = 0;
        while (arrayReader.hasNext()) {
            int c = arrayReader.next();
            GlyphMap map = GlyphMap.of(c);
            // Same scheme as the tag loop but without a second offset: output offset equals input
            // offset plus arrayShift plus index.
            arrayCodes[arrayLength] = map.fromOffset(arrayShift + arrayLength + map.toOffset(c));
            arrayLength++;
        }
        ARRAY_KEY = new String(arrayCodes, 0, arrayLength);
        int emptySeed = EpsilonSeed.value() ^ (0x6e7a4586 ^ 0x2b848ef4);
        int emptyStep = ZetaSeed.value() ^ 0x92f220eb;
        // Both shorts share EtaSeed, so a single seed change moves both decode parameters
        // together.
        EMPTY_VALUE = StringCipher.decode("", (short) (EtaSeed.value() ^ emptySeed),
                (short) (EtaSeed.value() ^ emptyStep));
        NESTED_KEY = TextCipher.decode("", (short) (GammaSeed.value() ^ (0x400f8927 ^ 0x955e99a ^ 0x495a3ac4)));
    }

    /**
     * Always throws, and any subclass constructor must call it, so the class works only through
     * its static methods.
     */
    public JsonBundles() {
        throw new IllegalStateException(TextCipher.unmask("", (short) (DeltaSeed.value() ^ 0xffffbf93)));
    }

    /**
     * Needs a JSON object whose decoded array key holds a non-empty array. Malformed JSON or a
     * missing or non-array key makes the JSONException path throw BundleParseException.
     */
    public static Bundle fromJson(String jsonStr) throws BundleParseException {
        Bundle result = null;
        // Computed before the try so the same tag serves both log calls.
        final String tag = CharCipher.decode("", (short) (ThetaSeed.value() ^ 0xffffff35));
        short startMask = (short) (ZetaSeed.value() ^ 0xffffb2a1);
        short startStep = (short) (ZetaSeed.value() ^ 0xffffd3af);
        int[] startCodes = new int["".length()];
        CodePointReader startReader = new CodePointReader("");
        int startLength = 0;
        while (startReader.hasNext()) {
            int c = startReader.next();
            GlyphMap map = GlyphMap.of(c);
            // The index times startStep is XORed with startMask and added to the offset. At index
            // 3 with step 2 and mask 5, that is 6 ^ 5 = 3.
            startCodes[startLength] = map.fromOffset((startLength * startStep ^ startMask) + map.toOffset(c));
            startLength++;
        }
        final String startMessage = new String(startCodes, 0, startLength);
        try {
            Log.d(tag, startMessage);
            // Parsing happens inside the try so malformed input reaches the JSONException handler.
            JSONObject obj = new JSONObject(jsonStr);

            short keyShift = (short) (EpsilonSeed.value() ^ 0x38a3);
            short keyOffset = (short) (EpsilonSeed.value() ^ 0x291f);
            int[] keyCodes = new int["".length()];
            CodePointReader keyReader = new CodePointReader("");
            int keyLength = 0;
            while (keyReader.hasNext()) {
                int c = keyReader.next();
                GlyphMap map = GlyphMap.of(c);
                // The key decoder adds keyShift and the index and subtracts keyOffset, both
                // derived from EpsilonSeed.
                keyCodes[keyLength] = map.fromOffset(keyShift + keyLength + map.toOffset(c) - keyOffset);
                keyLength++;
            }
            final String arrayKey = new String(keyCodes, 0, keyLength);
            // getJSONArray throws JSONException when the key is absent or its value is not an
            // array, which ends in the catch below.
            JSONArray array = obj.getJSONArray(arrayKey);

            if (array == null) {
                throw new BundleParseException(LetterCipher.decode("", (short) (EpsilonSeed.value() ^ 0x6bc5)));
            }
            // An empty array is rejected here rather than producing an empty Bundle, even though
            // fromJsonArray itself accepts empty arrays.
            if (array.length() != 0) {
                Log.v(tag, TextCipher.unshift("", (short) (EtaSeed.value() ^ 0xffff8060),
                        (short) (EtaSeed.value() ^ 0xffffd85e)) + array, 2);
                result = fromJsonArray(array);
            } else {
                throw new BundleParseException(SymbolCipher.decode("", (short) (EtaSeed.value() ^ 0xffffa35f),
                        (short) (EtaSeed.value() ^ 0xfffffa9a)));
            }
            return result;
        } catch (JSONException e) {
            short errorMask = (short) (BetaSeed.value() ^ 0xffffd768);
            short errorStep = (short) (BetaSeed.value() ^ 0xffff84db);
            int[] errorCodes = new int["".length()];
            CodePointReader errorReader = new CodePointReader("");
            int errorLength = 0;
            while (errorReader.hasNext()) {
                int c = errorReader.next();
                GlyphMap map = GlyphMap.of(c);
                // The same mask-and-step mix as the start message, but subtracted from the offset
                // instead of added.
                errorCodes[errorLength] = map.fromOffset(map.toOffset(c) - (errorLength * errorStep ^ errorMask));
                errorLength++;
            }
            // The decoded prefix is followed by e's toString, so the parse failure's detail is
            // kept in the message.
            throw new BundleParseException(new String(errorCodes, 0, errorLength) + e);
        }
    }

    /**
     * Builds one Bundle from every element, and each element must be a JSON object. An empty array
     * returns an empty Bundle, because the loop never runs.
     */
    public static Bundle fromJsonArray(JSONArray array) throws BundleParseException {
        Bundle result = new Bundle();
        int length = array.length();
        String countMessage = StringCipher.unmask("", (short) (ThetaSeed.value() ^ 0xffffc65f),
                (short) (ThetaSeed.value() ^ 0xffffeff7)) + length;
        String tag = TextCipher.unshift("", (short) (BetaSeed.value() ^ 0xfffffbfc),
                (short) (BetaSeed.value() ^ 0xffffc0ef));
        // The count message ends with the array length, so it always reflects the number of
        // entries about to be read.
        Log.v(tag, countMessage, 0);
        for (int i = 0; i < length; i++) {
            try {
                // A non-object element throws JSONException, and the Bundle filled so far is
                // dropped, because the method throws instead of returning.
                JSONObject obj = array.getJSONObject(i);
                if (obj != null) {
                    // All entries write into the same result, so two elements naming the same key
                    // leave only the later value.
                    putJsonEntry(result, obj);
                }
            } catch (JSONException e) {
                short errorMask = (short) (ThetaSeed.value() ^ 0xfffff58a);
                short errorStep = (short) (ThetaSeed.value() ^ 0xffffa628);
                int[] errorCodes = new int["".length()];
                CodePointReader errorReader = new CodePointReader("");
                int errorLength = 0;
                while (errorReader.hasNext()) {
                    int c = errorReader.next();
                    GlyphMap map = GlyphMap.of(c);
                    int offset = map.toOffset(c);
                    short[] masks = MaskTable.masks;
                    errorCodes[errorLength] = map.fromOffset(
                            offset - (masks[errorLength % masks.length] ^ errorLength * errorStep + errorMask));
                    errorLength++;
                }
                throw new BundleParseException(new String(errorCodes, 0, errorLength) + e);
            }
        }
        return result;
    }

    /**
     * An element without the key label is stored whole under a decoded fallback key as its JSON
     * text. Otherwise its key goes to the typed handlers, then to the child-array path.
     */
    public static void putJsonEntry(Bundle bundle, JSONObject obj) throws BundleParseException {
        final String arrayKey = LetterCipher.decode("", (short) (GammaSeed.value() ^ 0x6db6));
        short labelMask = (short) (GammaSeed.value() ^ 0x2353);
        short labelStep = (short) (GammaSeed.value() ^ 0x4a9);
        int[] labelCodes = new int["".length()];
        CodePointReader labelReader = new CodePointReader("");
        int labelLength = 0;
        while (labelReader.hasNext()) {
            int c = labelReader.next();
            GlyphMap map = GlyphMap.of(c);
            labelCodes[labelLength] = map.fromOffset(map.toOffset(c) - (labelLength * labelStep ^ labelMask));
            labelLength++;
        }
        final String argLabel = new String(labelCodes, 0, labelLength);
        try {
            if (obj.has(argLabel)) {
                String key = obj.getString(argLabel);
                // every typed handler is tried, the entry is done if any of them matched
                boolean isString = putStringEntry(key, obj, bundle);
                // Handlers run in the order string, boolean, int, bundle. Since a Bundle keeps one
                // value per key, a later match replaces an earlier one.
                boolean isBoolean = putBooleanEntry(key, obj, bundle);
                boolean isInt = putIntEntry(key, obj, bundle);
                boolean isBundle = putBundleEntry(key, obj, bundle);
                if (isString || isBoolean || isInt || isBundle) {
                    return;
                }
                // Reached only when no typed value matched. An element with neither a typed value
                // nor this array is kept as raw JSON text under a decoded key.
                if (obj.has(arrayKey)) {
                    JSONArray array = obj.getJSONArray(arrayKey);
                    int length = array.length();
                    short tagShift = (short) (DeltaSeed.value() ^ 0xffff8903);
                    short tagOffset = (short) (DeltaSeed.value() ^ 0xffffd386);
                    int[] tagCodes = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int c = tagReader.next();
                        GlyphMap map = GlyphMap.of(c);
                        // This decoder subtracts tagShift plus the index and then adds tagOffset.
                        tagCodes[tagLength] = map.fromOffset(map.toOffset(c) - (tagShift + tagLength) + tagOffset);
                        tagLength++;
                    }
                    final String nestedArrayLabel = new String(tagCodes, 0, tagLength);
                    short lengthShift = (short) (BetaSeed.value() ^ 0xffffc75f);
                    int[] lengthCodes = new int["".length()];
                    CodePointReader lengthReader = new CodePointReader("");
                    int lengthLength = 0;
                    while (lengthReader.hasNext()) {
                        int c = lengthReader.next();
                        GlyphMap map = GlyphMap.of(c);
                        lengthCodes[lengthLength] = map.fromOffset(
                                map.toOffset(c) - (lengthShift + lengthShift + lengthLength));
                        lengthLength++;
                    }
                    Log.d(nestedArrayLabel, new String(lengthCodes, 0, lengthLength) + length);
                    // A present but empty array stores a decoded string under the key instead of
                    // an array.
                    if (length != 0) {
                        // One slot per child, each filled with the Bundle built from that child's
                        // nested array.
                        Parcelable[] arr = new Parcelable[length];
                        for (int i = 0; i < length; i++) {
                            short itemShift = (short) (ThetaSeed.value() ^ 0xffffc2cc);
                            int[] itemCodes = new int["".length()];
                            CodePointReader itemReader = new CodePointReader("");
                            int itemLength = 0;
                            while (itemReader.hasNext()) {
                                int c = itemReader.next();
                                GlyphMap map = GlyphMap.of(c);
                                int offset = map.toOffset(c);
                                short[] masks = MaskTable.masks;
                                itemCodes[itemLength] = map.fromOffset(
                                        offset - (masks[itemLength % masks.length] ^ itemShift + itemLength));
                                itemLength++;
                            }
                            // The key is built from the parent key, a decoded separator, the index
                            // i and a decoded suffix. With key "a" and i = 2 the index part is "2"
                            // between the two decoded pieces.
                            String itemKey = key + new String(itemCodes, 0, itemLength) + i
                                    + LetterCipher.unmask("", (short) (BetaSeed.value() ^ 0xffffd719));
                            JSONObject item = array.getJSONObject(i);
                            if (item != null) {
                                // Recursion: getNestedArray picks the child's array, and
                                // fromJsonArray converts it with the same entry rules, so nesting
                                // depth follows the JSON.
                                Bundle bd = fromJsonArray(getNestedArray(item));
                                arr[i] = bd;
                            } else {
                                bundle.putString(itemKey, SymbolCipher.unmask("", (short) (ZetaSeed.value() ^ 0xffffd073)));
                                return;
                            }
                        }
                        // Written only after every child converted. A failure in any child throws
                        // before the array is stored.
                        bundle.putParcelableArray(key, arr);
                    } else {
                        bundle.putString(key, CharCipher.unmask("", (short) (AlphaSeed.value() ^ 0xffffb19d)));
                    }
                } else {
                    bundle.putString(WordCipher.decode("", (short) (ZetaSeed.value() ^ 0xffff8ef1),
                            (short) (ZetaSeed.value() ^ 0xffff9487)), obj.toString());
                }
            } else {
                short fallbackShift = (short) (ThetaSeed.value() ^ 0xffff8514);
                int[] fallbackCodes = new int["".length()];
                CodePointReader fallbackReader = new CodePointReader("");
                int fallbackLength = 0;
                while (fallbackReader.hasNext()) {
                    int c = fallbackReader.next();
                    GlyphMap map = GlyphMap.of(c);
                    fallbackCodes[fallbackLength] = map.fromOffset(fallbackShift + fallbackLength + map.toOffset(c));
                    fallbackLength++;
                }
                // The fallback key comes from a decoder that adds fallbackShift plus the index to
                // each offset.
                bundle.putString(new String(fallbackCodes, 0, fallbackLength), obj.toString());
            }
        } catch (JSONException e) {
            // Catches failures anywhere in this method, including nested conversions, and wraps
            // them with a decoded prefix.
            throw new BundleParseException(StringCipher.decode("", (short) (ZetaSeed.value() ^ 0xffffdb6e),
                    (short) (ZetaSeed.value() ^ 0xffffc403)) + e);
        }
    }

    /**
     * Looks for the array under a first decoded key, and otherwise under a second one. If neither
     * is present, the JSONException from getJSONArray goes to the caller.
     */
    public static JSONArray getNestedArray(JSONObject obj) throws JSONException {
        String str = obj.toString();
        final String matchStr = WordCipher.unmask("", (short) (AlphaSeed.value() ^ 0xffff93ad),
                (short) (AlphaSeed.value() ^ 0xffffd68d));
        // The substring test runs on the whole serialized object, so optJSONArray also has to
        // confirm that an array sits directly under that key.
        if (str.contains(matchStr) && obj.optJSONArray(matchStr) != null) {
            JSONArray arr = obj.getJSONArray(matchStr);
            return arr;
        } else {
            short keyShift = (short) (EtaSeed.value() ^ 0xffffb60d);
            int[] keyCodes = new int["".length()];
            CodePointReader keyReader = new CodePointReader("");
            int keyLength = 0;
            while (keyReader.hasNext()) {
                int c = keyReader.next();
                GlyphMap map = GlyphMap.of(c);
                // Subtracts twice keyShift plus the index from each offset.
                keyCodes[keyLength] = map.fromOffset(map.toOffset(c) - (keyShift + keyShift + keyLength));
                keyLength++;
            }
            JSONArray arr = obj.getJSONArray(new String(keyCodes, 0, keyLength));
            return arr;
        }
    }

    /**
     * Returns false without touching the bundle when the item lacks the nested key. Otherwise it
     * converts the nested array into a child Bundle stored under key.
     */
    public static boolean putBundleEntry(String key, JSONObject item, Bundle bundle) throws BundleParseException {
        Bundle bd;
        short matchShift = (short) (ZetaSeed.value() ^ 0xffff96a4);
        int[] matchCodes = new int["".length()];
        CodePointReader matchReader = new CodePointReader("");
        int matchLength = 0;
        while (matchReader.hasNext()) {
            int c = matchReader.next();
            GlyphMap map = GlyphMap.of(c);
            int offset = map.toOffset(c);
            short[] masks = MaskTable.masks;
            matchCodes[matchLength] = map.fromOffset(
                    (masks[matchLength % masks.length] ^ matchShift + matchShift + matchLength) + offset);
            matchLength++;
        }
        final String matchStr = new String(matchCodes, 0, matchLength);
        short keyShift = (short) (BetaSeed.value() ^ 0xffffeafb);
        int[] keyCodes = new int["".length()];
        CodePointReader keyReader = new CodePointReader("");
        int keyLength = 0;
        while (keyReader.hasNext()) {
            int c = keyReader.next();
            GlyphMap map = GlyphMap.of(c);
            // Adds three times keyShift plus the index to each offset.
            keyCodes[keyLength] = map.fromOffset(keyShift + keyShift + keyShift + keyLength + map.toOffset(c));
            keyLength++;
        }
        final String nullKey = new String(keyCodes, 0, keyLength);
        try {
            String itemStr = item.toString();
            if (item.has(nullKey)) {
                short tagShift = (short) (GammaSeed.value() ^ 0x54d8);
                short tagOffset = (short) (GammaSeed.value() ^ 0x42f2);
                int[] tagCodes = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int c = tagReader.next();
                    GlyphMap map = GlyphMap.of(c);
                    tagCodes[tagLength] = map.fromOffset(tagShift + tagLength + map.toOffset(c) + tagOffset);
                    tagLength++;
                }
                Log.d(new String(tagCodes, 0, tagLength),
                        LetterCipher.unshift("", (short) (ThetaSeed.value() ^ 0xffffbc29)));
                JSONArray array = null;
                // If the text contains matchStr and the value under nullKey is not an array, the
                // value is read as an object and its matchStr array is taken. If that object has
                // no such array, getJSONArray throws and the catch wraps it.
                if (itemStr.contains(matchStr) && item.optJSONArray(nullKey) == null) {
                    array = item.getJSONObject(nullKey).getJSONArray(matchStr);
                } else {
                    // Otherwise the value under nullKey must itself be an array, or JSONException
                    // follows.
                    array = item.getJSONArray(nullKey);
                }
                bd = fromJsonArray(array);
                bundle.putBundle(key, bd);
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            throw new BundleParseException(StringCipher.decode("", (short) (ZetaSeed.value() ^ 0xffffd6b0),
                    (short) (ZetaSeed.value() ^ 0xfffffa61)) + e);
        }
    }

    /**
     * Present but unreadable as an int makes getInt throw, and the failure is reported as
     * BundleParseException rather than false.
     */
    public static boolean putIntEntry(String key, JSONObject item, Bundle bundle) throws BundleParseException {
        final String intLabel = TextCipher.decode("", (short) (ThetaSeed.value() ^ 0xffffe96f));
        try {
            if (item.has(intLabel)) {
                bundle.putInt(key, item.getInt(intLabel));
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            short errorShift = (short) (ThetaSeed.value() ^ 0xffff8888);
            int[] errorCodes = new int["".length()];
            CodePointReader errorReader = new CodePointReader("");
            int errorLength = 0;
            while (errorReader.hasNext()) {
                int c = errorReader.next();
                GlyphMap map = GlyphMap.of(c);
                // Subtracts three times errorShift plus the index from each offset.
                errorCodes[errorLength] = map.fromOffset(
                        map.toOffset(c) - (errorShift + errorShift + errorShift + errorLength));
                errorLength++;
            }
            throw new BundleParseException(new String(errorCodes, 0, errorLength) + e);
        }
    }

    /**
     * Same contract as putIntEntry: false only when the label is absent, and an exception when its
     * value is not a boolean.
     */
    public static boolean putBooleanEntry(String key, JSONObject item, Bundle bundle) throws BundleParseException {
        short labelShift = (short) (EtaSeed.value() ^ 0xffffb110);
        int[] labelCodes = new int["".length()];
        CodePointReader labelReader = new CodePointReader("");
        int labelLength = 0;
        while (labelReader.hasNext()) {
            int c = labelReader.next();
            GlyphMap map = GlyphMap.of(c);
            // Adds twice labelShift plus the index to each offset.
            labelCodes[labelLength] = map.fromOffset(labelShift + labelShift + labelLength + map.toOffset(c));
            labelLength++;
        }
        final String boolLabel = new String(labelCodes, 0, labelLength);
        try {
            if (item.has(boolLabel)) {
                bundle.putBoolean(key, item.getBoolean(boolLabel));
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            throw new BundleParseException(CharCipher.unshift("", (short) (AlphaSeed.value() ^ 0xffffae21)) + e);
        }
    }

    /**
     * Returns true and writes the string when the label exists, and false when it does not. A
     * value getString cannot read is reported as BundleParseException.
     */
    public static boolean putStringEntry(String key, JSONObject item, Bundle bundle) throws BundleParseException {
        final String stringLabel = CharCipher.decode("", (short) (GammaSeed.value() ^ 0x785d));
        try {
            if (item.has(stringLabel)) {
                bundle.putString(key, item.getString(stringLabel));
                return true;
            }
            return false;
        } catch (JSONException e) {
            throw new BundleParseException(WordCipher.unshift("", (short) (ZetaSeed.value() ^ 0xffff823d),
                    (short) (ZetaSeed.value() ^ 0xffff9fdc)) + e);
        }
    }
}
