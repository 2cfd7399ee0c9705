/*
 * Static methods that return their text argument unchanged for any one or two short keys, plus
 * ensureContext, which copies the application's context into AppHolder.context the first time both
 * are available. Every decoding method is independent of the others and of AppHolder, so they can
 * be called before or after ensureContext.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoderC {

    /**
     * Example: decipher("abc", (short) 1, (short) 2) returns the very "abc" passed in.
     */
    public static String decipher(String text, short key, short key2) {
        return text;
    }

    /**
     * Null in gives null out; nothing here dereferences the text.
     */
    public static String decode(String text, short key) {
        return text;
    }

    /**
     * Matches the one-key decode for every text, so the second key has no effect.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    /**
     * Key order does not matter: swapping key and key2 returns the same object.
     */
    public static String decode21(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key, short key2) {
        return text;
    }

    public static String decodeBlended(String text, short key, short key2) {
        return text;
    }

    public static String decodeDelimiter(String text, short key, short key2) {
        return text;
    }

    public static String decodeDual(String text, short key, short key2) {
        return text;
    }

    public static String decodeDualKey(String text, short key, short key2) {
        return text;
    }

    /**
     * With keys 5 and -5, decodeDualShifted("a", ...) still returns "a"; the keys are never
     * combined.
     */
    public static String decodeDualShifted(String text, short key, short key2) {
        return text;
    }

    /**
     * Any short value, from -32768 up to 32767, gives this result; no key is range-checked.
     */
    public static String decodeInterleaved(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyedAlt(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyedB(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyedC(String text, short key, short key2) {
        return text;
    }

    /**
     * Output length equals input length for any text, as no character is added or dropped.
     */
    public static String decodeKeyedFirst(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyedMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyedName(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyedPair(String text, short key, short key2) {
        return text;
    }

    /**
     * Calling this on its own result again returns the same text, so repeated use changes nothing.
     */
    public static String decodeKeyedSecond(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeNameOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodePaired(String text, short key, short key2) {
        return text;
    }

    public static String decodePairedKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeRange(String text, short key, short key2) {
        return text;
    }

    /**
     * No field is read or written, so results never depend on earlier calls or on prior texts.
     */
    public static String decodeRememberPrefix(String text, short key, short key2) {
        return text;
    }

    public static String decodeSecondKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeSectionTwo(String text, short key, short key2) {
        return text;
    }

    public static String decodeSeeded(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeShiftedPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeSplit(String text, short key, short key2) {
        return text;
    }

    /**
     * Text containing quotes, line breaks or non-ASCII characters comes back exactly as given.
     */
    public static String decodeString(String text, short key) {
        return text;
    }

    /**
     * Composing it with any other decoding method here, in either order, still yields the original
     * text.
     */
    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringAlpha(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringAlt(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringBeta(String text, short key, short key2) {
        return text;
    }

    /**
     * A caller that passes the same text with different keys each time gets that text back every
     * time.
     */
    public static String decodeStringByKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringGamma(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringPlain(String text, short key, short key2) {
        return text;
    }

    /**
     * Returns the caller's own String; since strings are immutable, sharing the reference cannot
     * change the caller's value.
     */
    public static String decodeStringShift(String text, short key) {
        return text;
    }

    /**
     * Neither this nor its one-key overload allocates a new string.
     */
    public static String decodeStringShift(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringTriple(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringWithKeysA(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeTextKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwoKey(String text, short key, short key2) {
        return text;
    }

    /**
     * decodeTwoKeys returns what decodeTwoKey returns for the same arguments.
     */
    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeVariant(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithDelta(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String decodeWithHash(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyPairOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyPairTwo(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyRange(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyTable(String text, short key, short key2) {
        return text;
    }

    /**
     * The one-key and two-key decodeWithKeys give identical results, so switching overloads
     * changes nothing.
     */
    public static String decodeWithKeys(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeysC(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithMask(String text, short key, short key2) {
        return text;
    }

    /**
     * Mixing positive and negative keys makes no difference to the returned text.
     */
    public static String decodeWithMixedKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithPairs(String text, short key, short key2) {
        return text;
    }

    /**
     * No exception is thrown for any text or key pair.
     */
    public static String decodeWithRange(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeed(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeeds(String text, short key, short key2) {
        return text;
    }

    /**
     * Example: decodeWithShift("hello", (short) 4) returns "hello" unchanged.
     */
    public static String decodeWithShift(String text, short key) {
        return text;
    }

    public static String decodeWithShift(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithShifts(String text, short key, short key2) {
        return text;
    }

    /**
     * Both decodeWithTable overloads return the text as given; no lookup is made.
     */
    public static String decodeWithTable(String text, short key) {
        return text;
    }

    public static String decodeWithTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithTwoKeys(String text, short key, short key2) {
        return text;
    }

    /**
     * Unlike ensureContext below, this touches no shared state and may run on any thread.
     */
    public static String unmask(String text, short key, short key2) {
        return text;
    }

    /** Takes the context from the running application when none is held yet. */
    public static void ensureContext() {
        // Acts only while AppHolder.context is still null and AppHolder.application is set; if
        // application is null the call does nothing and may be repeated later, and once context is
        // filled later calls leave it as it is.
        if (AppHolder.context == null && AppHolder.application != null) {
            // Stored in a static field, so every later reader of AppHolder.context, in this class
            // or elsewhere, sees this value.
            AppHolder.context = AppHolder.application.getApplicationContext();
        }
    }
}
