/*
 * Resolves two public methods, once at class load, on a class named at runtime: one takes a
 * parameter type that is also loaded by name, and one takes a char. The results are cached in
 * static fields and read through the getters. available is true only when every lookup succeeded;
 * on any failure both methods are cleared and available is false. paramClass is reused if already
 * set, so the parameter type is loaded only while it is still null.
 */
package app.util;

import java.lang.reflect.Method;

public class ReflectiveMethodCache {
    public static Method charMethod;
    public static boolean available;
    public static Class paramClass;
    public static Method primaryMethod;

    static {
        short s = (short) (DeviceSeedSource.getKey() ^  0x5770);
        short s1 = (short) (DeviceSeedSource.getKey() ^  0x4092);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            int value = category.encodeValue(c);
            short[] table = ShortTable.table;
            // Each code point is shifted by the XOR of a ShortTable entry, picked by index modulo
            // table length, with i * s1 + s.
            codes[i] = category.decodeValue(value - (table[i % table.length] ^ i * s1 + s));
            i++;
        }
        String className = new String(codes, 0, i);

        // Only the reflective lookups may fail softly; a failure clears all cached methods.
        boolean failed = false;
        Class ownerClass = null;
        try {
            // An exception here marks failure instead of escaping the static initializer.
            ownerClass = Class.forName(className);
        } catch (Exception e) {
            failed = true;
        }

        if (!failed) {
            String methodName = AppUtils.decodeStringOffset("", (short) (ConfigSeedSource.getKey() ^  0xffffb2e5));
            Class[] parameterTypes = new Class[1];
            Class parameterType = paramClass;
            if (parameterType == null) {
                short s2 = (short) (KeySeedSource.seedValue() ^  0xffffc24a);
                short s3 = (short) (KeySeedSource.seedValue() ^  0xffffab4c);
                int[] nameCodes = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int j = 0;
                while (nameCursor.hasNext()) {
                    int c = nameCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    nameCodes[j] = category.decodeValue(category.encodeValue(c) - (j * s3 ^ s2));
                    j++;
                }
                String parameterTypeName = new String(nameCodes, 0, j);
                try {
                    parameterType = loadClass(parameterTypeName);
                    paramClass = parameterType;
                } catch (Exception | NoClassDefFoundError e) {
                    failed = true;
                }
            }

            if (!failed) {
                try {
                    parameterTypes[0] = parameterType;
                    // getMethod finds public methods only, including inherited ones.
                    primaryMethod = ownerClass.getMethod(methodName, parameterTypes);
                } catch (Exception e) {
                    failed = true;
                }
            }

            if (!failed) {
                String charMethodName = StringDecoderC.decodeWithKeyPair("", (short) (KeySeedSource.seedValue() ^  0xfffffabd), (short) (KeySeedSource.seedValue() ^  0xffffc871));
                try {
                    charMethod = ownerClass.getMethod(charMethodName, char.class);
                    // available is set only after both methods have resolved.
                    available = true;
                } catch (Exception e) {
                    failed = true;
                }
            }
        }

        // Clearing here also drops a primaryMethod that was found before a later step failed.
        if (failed) {
            primaryMethod = null;
            charMethod = null;
            available = false;
        }
    }

    public static boolean isAvailable() {
        return available;
    }

    public static Method getPrimaryMethod() {
        return primaryMethod;
    }

    public static Method getCharMethod() {
        return charMethod;
    }

    public static Class loadClass(String input) {
        try {
            return Class.forName(input);
        } catch (ClassNotFoundException e) {
            // The cause is not chained; only its message is carried over.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
