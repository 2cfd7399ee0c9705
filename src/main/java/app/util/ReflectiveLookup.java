/*
 * Once, at class load, resolves a class whose name is built from seed-keyed character codes. It
 * then looks up a public method on that class that takes one argument of the same class, and
 * caches both in static fields. isAvailable and getCachedMethod expose the result.
 */
package app.util;

import java.lang.reflect.Method;

public class ReflectiveLookup {
    public static Class cachedClass;
    public static Method cachedMethod;
    public static boolean found;

    // Looks up a method of the decoded class that takes that same class as its only parameter;
    // when the class or the method cannot be resolved, the method stays null.
    static {
        // cachedClass is read first, so a class that is already cached is not loaded again.
        Class classEnum = cachedClass;
        short kv = (short) (XorShiftState.seedValue() ^ 0x6ccd);
        short kv3 = (short) (XorShiftState.seedValue() ^ 0x5cd1);
        int[] nameCodes = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameIndex = 0;
        while (nameCursor.hasMore()) {
            int ch = nameCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Each character code is shifted by its position times kv3, xored with kv, so the name
            // depends on both seed values.
            nameCodes[nameIndex] = codec.encode((nameIndex * kv3 ^ kv) + codec.decode(ch));
            nameIndex++;
        }
        String classNameEnum = new String(nameCodes, 0, nameIndex);

        boolean resolved = true;
        if (classEnum == null) {
            try {
                classEnum = loadClass(classNameEnum);
                cachedClass = classEnum;
            } catch (Exception | NoClassDefFoundError e) {
                resolved = false;
            }
        }

        if (resolved) {
            // The method name uses a second pair of keys from DeviceSeedSource and shifts each
            // code by k minus h plus its position.
            short k = (short) (DeviceSeedSource.seedValue() ^ 0x3726);
            short h = (short) (DeviceSeedSource.seedValue() ^ 0x347d);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodIndex = 0;
            while (methodCursor.hasMore()) {
                int ch = methodCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                methodCodes[methodIndex] = codec.encode(k + methodIndex + codec.decode(ch) - h);
                methodIndex++;
            }
            String valueTxtSet = new String(methodCodes, 0, methodIndex);

            try {
                Class[] classes = new Class[1];
                // The parameter type is the same class, and it is loaded again only when the cache
                // is still empty.
                Class parameterClass = cachedClass;
                if (parameterClass == null) {
                    parameterClass = loadClass(classNameEnum);
                    cachedClass = parameterClass;
                }
                classes[0] = parameterClass;
                // getMethod finds public methods only, inherited ones included. A missing method
                // throws NoSuchMethodException, which is caught below.
                cachedMethod = classEnum.getMethod(valueTxtSet, classes);
                found = true;
            } catch (Exception e) {
                resolved = false;
            }
        }

        if (!resolved) {
            cachedMethod = null;
            found = false;
        }
    }

    public static boolean isAvailable() {
        return found;
    }

    public static Class loadClass(String className) {
        try {
            // Class.forName loads and initializes the class through this class's own loader.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // The checked lookup failure becomes an unchecked error, so callers need no throws
            // clause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public static Method getCachedMethod() {
        return cachedMethod;
    }
}
