/*
 * Looks up a fixed set of reflective Method handles once, in the static initializer, and exposes
 * them through static getters. Class and method names are produced at run time by decoding
 * routines. Two classes are resolved, and four methods are fetched: three from the first class and
 * one taking a char from the second. Callers should check isAvailable before invoking any handle.
 */
package app.util;

import java.lang.reflect.Method;

public class ReflectionCache {
    public static Method methodWithParam;
    public static Method noArgMethod;
    public static Method charMethod;
    public static Method singleMethod;
    public static boolean available;
    /**
     * Parameter type for methodWithParam; it is loaded lazily inside the initializer and kept once
     * found.
     */
    public static Class argumentClass;

    public static Method getSingleMethod() {
        return singleMethod;
    }

    public static Method getNoArgMethod() {
        return noArgMethod;
    }

    public static boolean isAvailable() {
        return available;
    }

    public static Method getCharMethod() {
        return charMethod;
    }

    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked Error, so callers need no
     * throws clause.
     */
    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError ncdfe = new NoClassDefFoundError(e.getMessage());
            throw ncdfe;
        }
    }

    public static Method getMethodWithParam() {
        return methodWithParam;
    }

    static {
        // The same decoded name serves as the method name for both noArgMethod and charMethod,
        // each looked up on a different class.
        String methodName = LegacyUtils.decodeStringShift("", (short) (SeededRandom.nextInt() ^ 0xfffffce6));
        short s = (short) (SeededRandom.nextInt() ^ 0xffffc089);
        int[] dst = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int inChar = 0;
        while (charCursor.hasNext()) {
            int outChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(outChar);
            dst[inChar] = category.decodeValue(s + s + inChar + category.encodeValue(outChar));
            inChar++;
        }
        String string = new String(dst, 0, inChar);
        // any lookup failure leaves every cached method unset
        try {
            Class clazz = Class.forName(string);
            Class clazz2 = Class.forName(JarVerifier.decodeWithTable("", (short) (SeedProvider.seedValue() ^ 0xffff8a9c)));
            String paramMethodName = AppUtils.decodeStringWithKey("", (short) (DeviceSeedSource.getSeed() ^ 0x3e6f));
            Class[] parameterTypes = new Class[1];
            Class paramClass = argumentClass;
            if (paramClass == null) {
                short s2 = (short) (RandomBits.getSeed() ^ 0xc86);
                int[] dst2 = new int["".length()];
                CharCursor charCursor2 = new CharCursor("");
                int inChar2 = 0;
                while (charCursor2.hasNext()) {
                    int outChar = charCursor2.nextChar();
                    Utf8Category category = Utf8Category.kindOf(outChar);
                    dst2[inChar2] = category.decodeValue(s2 + s2 + s2 + inChar2 + category.encodeValue(outChar));
                    inChar2++;
                }
                paramClass = loadClass(new String(dst2, 0, inChar2));
                argumentClass = paramClass;
            }
            parameterTypes[0] = paramClass;
            // getMethod finds only public methods, including inherited ones, and otherwise throws
            // NoSuchMethodException, which lands in the catch below.
            methodWithParam = clazz.getMethod(paramMethodName, parameterTypes);
            noArgMethod = clazz.getMethod(methodName);
            short s3 = (short) (SeedGenerator.getSeed() ^ 0xffffe3f5);
            short s4 = (short) (SeedGenerator.getSeed() ^ 0xffffaf9f);
            int[] dst3 = new int["".length()];
            CharCursor charCursor3 = new CharCursor("");
            int inChar3 = 0;
            while (charCursor3.hasNext()) {
                int outChar = charCursor3.nextChar();
                Utf8Category category = Utf8Category.kindOf(outChar);
                dst3[inChar3] = category.decodeValue(s3 + inChar3 + category.encodeValue(outChar) + s4);
                inChar3++;
            }
            singleMethod = clazz.getMethod(new String(dst3, 0, inChar3));
            // char.class selects the overload whose single parameter is a primitive char.
            charMethod = clazz2.getMethod(methodName, char.class);
            // Set last, so it becomes true only when every earlier lookup has returned.
            available = true;
        } catch (Exception exception) {
            methodWithParam = null;
            noArgMethod = null;
            charMethod = null;
            singleMethod = null;
            available = false;
        }
    }
}
