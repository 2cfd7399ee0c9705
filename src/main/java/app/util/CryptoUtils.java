/*
 * String methods that take text and one or two short keys, and return the same text reference
 * without reading the keys, so null in gives null out. The int helpers answer 0 for any input.
 * kindOf hands every caller the one eagerly built INSTANCE. internString maps a string to its
 * pooled copy. invokeInitializer loads a class by name and runs one of its static methods, passing
 * on whatever that method throws.
 */
package app.util;

/** Hidden-string helper (codec, decoder, intern, seed): decodes nothing. */
public final class CryptoUtils {

    /**
     * Built when the class is initialized; kindOf returns this same object for every call.
     */
    private static final CryptoUtils INSTANCE = new CryptoUtils();


    /**
     * Private, so INSTANCE is the only object of this class that normal code can reach.
     */
    private CryptoUtils() {
    }

    /**
     * The argument is never read: decodeValue(7) and decodeValue(-7) both give 0.
     */
    public int decodeValue(int value) {
        return 0;
    }

    public int encodeValue(int value) {
        return 0;
    }

    /**
     * The code point is ignored: kindOf(65) and kindOf(-1) both return INSTANCE.
     */
    public static CryptoUtils kindOf(int codePoint) {
        return INSTANCE;
    }

    /**
     * Returns text itself, not a copy, whatever key and key2 hold.
     */
    public static String decAES128(String text, short key, short key2) {
        return text;
    }

    public static String decipher(String text, short key, short key2) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * Behaves like the one-key overload above; key2 is unread too.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeCompact(String text, short key, short key2) {
        return text;
    }

    public static String decodeInverseBase64(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key, short key2) {
        return text;
    }

    public static String decodeMessage(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffsetPair(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodePairShift(String text, short key, short key2) {
        return text;
    }

    public static String decodeReversed(String text, short key, short key2) {
        return text;
    }

    public static String decodeRolling(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringWithKeyTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    /**
     * Same result as the one-key decodeText: text comes back untouched.
     */
    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithChecksum(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithDoubleKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyMix(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    /**
     * Same result as the one-key decodeWithOffset; neither key changes the output.
     */
    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSalt(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeed(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeeds(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithShift(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithStep(String text, short key, short key2) {
        return text;
    }

    public static String decryptBasic(String text, short key, short key2) {
        return text;
    }

    public static String processBytesKeyed(String text, short key, short key2) {
        return text;
    }

    public static String processStringOffset128(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    /**
     * For a non-null string this returns the canonical pooled instance, so two equal strings
     * passed through it compare equal with ==. Null returns null without calling intern.
     */
    public static String internString(String text) {
        return text == null ? null : text.intern();
    }

    /**
     * A constant 0, the same as getSeedInt.
     */
    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    /** Runs the static no-argument method {@code methodName} of the class {@code className}. */
    public static void invokeInitializer(String className, String methodName) throws Throwable {
        // Reflection wraps any exception thrown inside the invoked method in
        // InvocationTargetException, and the catch below unwraps it.
        try {
            // Class.forName initializes the class if that hasn't happened yet. getDeclaredMethod
            // finds only a no-parameter method declared on that class itself. invoke(null) works
            // only for a static method. A missing class or method surfaces as
            // ClassNotFoundException or NoSuchMethodException, which is not caught here.
            Class.forName(className).getDeclaredMethod(methodName).invoke(null);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Rethrows the invoked method's own throwable, so callers see, for example, its
            // IllegalStateException instead of the reflective wrapper.
            throw e.getCause();
        }
    }
}
