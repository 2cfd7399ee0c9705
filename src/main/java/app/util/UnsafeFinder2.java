/*
 * Scans each declared field of sun.misc.Unsafe, making it accessible and reading it with a null
 * receiver, and returns the first value that is an Unsafe. It is written as a
 * PrivilegedExceptionAction so it can be passed to AccessController.doPrivileged.
 */
package app.util;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * Finds the sun.misc.Unsafe instance by scanning the static fields of its class.
 */
public class UnsafeFinder2 implements PrivilegedExceptionAction<Unsafe> {
    @Override
    public Unsafe run() throws Exception {
        Field[] fields = sun.misc.Unsafe.class.getDeclaredFields();
        int count = fields.length;
        int index = 0;
        while (index < count) {
            Field field = fields[index];
            field.setAccessible(true);
            Object object = field.get(null);
            if (sun.misc.Unsafe.class.isInstance(object)) {
                return sun.misc.Unsafe.class.cast(object);
            }
            ++index;
        }
        // Reached only when no field holds an Unsafe instance.
        throw new NoSuchFieldError(StringDecoderC.decodeWithKeys("", (short) (SeededRandom.nextInt() ^ 0xffffb43f), (short) (SeededRandom.nextInt() ^ 0xffffa7ac)));
    }
}
