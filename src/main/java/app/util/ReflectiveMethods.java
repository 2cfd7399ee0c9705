/*
 * Resolves a class and three of its public no-argument methods once, at class initialization,
 * using names decoded at runtime, and publishes them through static fields and getters. The class
 * is cached in targetClass, and each lookup reuses it, loading it again only if the cache is
 * empty. Either all three methods are found and available becomes true, or every method field is
 * reset to null and available is false. Callers should check isAvailable before using any getter's
 * result.
 */
package app.util;

import java.lang.reflect.Method;

public class ReflectiveMethods {
    public static Class targetClass;
    public static Method firstMethod;
    public static Method secondMethod;
    public static Method thirdMethod;
    public static boolean available;

    public static Method getThirdMethod() {
        return thirdMethod;
    }

    public static Method getFirstMethod() {
        return firstMethod;
    }

    public static boolean isAvailable() {
        return available;
    }

    public static Method getSecondMethod() {
        return secondMethod;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the same message. This is why
     * the first lookup in the static block catches that error alongside Exception.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // The labeled blocks give two exits. break failed skips to the reset that nulls every
        // method field. break done is reached only after the third lookup succeeds and jumps past
        // that reset.
        done:
        {
            failed:
            {
                Class clazz;
                try {
                    clazz = targetClass;
                } catch (Exception e) {
                    break failed;
                }

                String className = JarVerifier.decodeWithOffset("", (short)(SeedProvider.seedValue() ^ 0xffff8390));
                if (clazz == null) {
                    try {
                        clazz = loadClass(className);
                        targetClass = clazz;
                    } catch (Exception | NoClassDefFoundError e) {
                        break failed;
                    }
                }

                // Builds the first method name: each code point is shifted by its index times
                // firstStep, XORed with firstKey, then converted back through its Utf8Category.
                short firstKey = (short) (KeyProviderC.getKeyValue() ^ 0xffffea76);
                short firstStep = (short) (KeyProviderC.getKeyValue() ^ 0xffff8fb1);
                int[] _char = new int["".length()];
                CharCursor firstCursor = new CharCursor("");
                int firstIndex = 0;

                while (firstCursor.hasNext()) {
                    int codePoint = firstCursor.nextChar();
                    Utf8Category firstCategory = Utf8Category.kindOf(codePoint);
                    _char[firstIndex] = firstCategory.decodeValue((firstIndex * firstStep ^ firstKey) + firstCategory.encodeValue(codePoint));
                    ++firstIndex;
                }

                String firstName = new String(_char, 0, firstIndex);
                Class secondClass;
                try {
                    // getMethod with no parameter types matches only a public method, declared or
                    // inherited, that takes no arguments. If none exists, it throws
                    // NoSuchMethodException and control takes the failure path.
                    firstMethod = clazz.getMethod(firstName);
                    secondClass = targetClass;
                    if (secondClass == null) {
                        secondClass = loadClass(className);
                        targetClass = secondClass;
                    }
                } catch (Exception e) {
                    break failed;
                }

                short secondKey = (short) (XorShiftState.seedValue() ^ 0xffff8803);
                short key = (short) (XorShiftState.seedValue() ^ 0xffffc975);
                int[] c = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;

                while (cursor.hasNext()) {
                    int i = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(i);
                    // For the second name, the shift is secondKey plus the index minus key.
                    c[index] = category.decodeValue(secondKey + index + category.encodeValue(i) - key);
                    ++index;
                }

                String secondName = new String(c, 0, index);
                Class thirdClass;
                try {
                    secondMethod = secondClass.getMethod(secondName);
                    thirdClass = targetClass;
                    if (thirdClass == null) {
                        thirdClass = loadClass(className);
                        targetClass = thirdClass;
                    }
                } catch (Exception e) {
                    break failed;
                }

                String thirdName = TextDecoder.decodeTextWithKey("", (short)(KeyProviderE.getKeyValue() ^ 10976), (short)(KeyProviderE.getKeyValue() ^ 14067));
                try {
                    thirdMethod = thirdClass.getMethod(thirdName);
                    // available becomes true only here, after all three lookups have succeeded.
                    available = true;
                    break done;
                } catch (Exception e) {
                    // Any lookup failure leaves the methods unavailable.
                }
            }

            firstMethod = null;
            secondMethod = null;
            thirdMethod = null;
            available = false;
        }
    }
}
