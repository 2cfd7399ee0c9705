/*
 * Picks, once per call to create(), a strategy for building instances through reflection. It tries
 * three options in order and returns the first that can be set up: a class loaded by name with a
 * static field and a public one-argument method; private methods of ObjectStreamClass; and a
 * private method of ObjectInputStream. If none works it returns ThrowingFallback. Callers then use
 * instantiate on the returned object. checkInstantiable rejects interfaces and abstract classes.
 */
package app.util;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class ReflectionHelper {
    /**
     * Checks that the provided class is neither an interface nor abstract.
     *
     * @param originalType class to inspect
     * @throws UnsupportedOperationException if the class is an interface or abstract
     */
    public static void checkInstantiable(Class<?> originalType) {
        // Ensure there aren't obvious errors, such as the class being abstract or an interface.
        int modifiers = originalType.getModifiers();
        // Interfaces are tested first because their modifiers also carry the abstract bit, so they
        // would otherwise get the abstract-class message.
        if (Modifier.isInterface(modifiers)) {
            short interfaceKey = (short) (KeyTag.value() ^ 0xffffe174);
            int[] interfaceMessage = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                Glyph glyph = Glyph.of(codePoint);
                int offset = glyph.toOffset(codePoint);
                short[] table = KeyTable.entries;
                interfaceMessage[length] = glyph.fromOffset((table[length % table.length] ^ interfaceKey + interfaceKey + length) + offset);
                length++;
            }
            throw new UnsupportedOperationException(new String(interfaceMessage, 0, length) + originalType.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException(TextScrambler.decode("", (short) (KeyMask.value() ^ 0xffffc2eb))
                        + originalType.getName());
        }
    }

    public static ReflectionHelper create() {
        short methodKey = (short) (KeyMask.value() ^ 0xfffff3c3);
        int[] methodChars = new int["".length()];
        CodePointReader methodReader = new CodePointReader("");
        int methodLength = 0;
        while (methodReader.hasNext()) {
            int codePoint = methodReader.next();
            Glyph glyph = Glyph.of(codePoint);
            methodChars[methodLength] = glyph.fromOffset(methodKey + methodKey + methodKey + methodLength + glyph.toOffset(codePoint));
            methodLength++;
        }
        // The same method name is used by both the ObjectStreamClass and ObjectInputStream
        // strategies below.
        String factoryMethodName = new String(methodChars, 0, methodLength);
        short classKey = (short) (KeySalt.value() ^ 0xffffb8a3);
        short classShift = (short) (KeySalt.value() ^ 0xffffa019);
        int[] classChars = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            Glyph glyph = Glyph.of(codePoint);
            classChars[classLength] = glyph.fromOffset(classKey + classLength + glyph.toOffset(codePoint) + classShift);
            classLength++;
        }
        String className = new String(classChars, 0, classLength);
        Class<?> instantiatorClass;
        try {
            // A lookup failure leaves the class null, which skips straight to the second strategy.
            instantiatorClass = Class.forName(className);
        } catch (Exception e) {
            instantiatorClass = null;
        }

        if (instantiatorClass != null) {
            try {
                Field sharedField = instantiatorClass.getDeclaredField(
                        TextCipher.decode("", (short) (KeySeed.value() ^ 0xffffa437)));
                sharedField.setAccessible(true);
                // Passing in null assumes the field is static.
                Object sharedInstance = sharedField.get(null);

                Method factoryMethod =
                        instantiatorClass.getMethod(TextDecoder.unscramble("", (short) (KeyStamp.value() ^ 0xffffa159),
                                (short) (KeyStamp.value() ^ 0xffff923b)), Class.class);
                // The static instance and the method that takes a Class are both kept by the
                // invoker.
                return new ReflectiveInvoker2(factoryMethod, sharedInstance);
            } catch (Exception ignored) {
                // Just fall through, as we'll use the next fallback
            }
        }

        String lookupMethodName = TextMask.decode("", (short) (KeySeed.value() ^ 0xffffbce4));
        try {
            Method lookupMethod =
                    ObjectStreamClass.class.getDeclaredMethod(lookupMethodName, Class.class);
            lookupMethod.setAccessible(true);
            // The int returned for Object.class is stored in the invoker alongside the
            // two-argument method found next.
            int objectLengthInBytes = (Integer) lookupMethod.invoke(null, Object.class);
            Method sizedFactoryMethod =
                    ObjectStreamClass.class.getDeclaredMethod(factoryMethodName, Class.class, int.class);
            sizedFactoryMethod.setAccessible(true);
            return new UnsafeInvoker(sizedFactoryMethod, objectLengthInBytes);
        } catch (Exception ignored) {
            // Just fall through, as we'll use the next fallback
        }

        try {
            Method legacyFactoryMethod =
                    ObjectInputStream.class.getDeclaredMethod(
                            factoryMethodName, Class.class, Class.class);
            legacyFactoryMethod.setAccessible(true);
            return new LegacyInvoker(legacyFactoryMethod);
        } catch (Exception ignored) {
            // Just fall through, as we'll use the next fallback
        }

        // No known way to instantiate classes, so use the fallback.
        return new ThrowingFallback();
    }

    /**
     * Implemented by each strategy returned from create(); callers may check the type with
     * checkInstantiable first.
     */
    public abstract <T> T instantiate(Class<T> originalType) throws Exception;
}
