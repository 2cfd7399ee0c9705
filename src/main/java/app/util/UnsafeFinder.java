/*
 * Privileged action that finds the Unsafe singleton by scanning Unsafe's declared fields and
 * returning the first one that holds an Unsafe instance. If none does, it throws NoSuchFieldError
 * with a message built from a stored code-point sequence.
 */
package app.util;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public class UnsafeFinder implements PrivilegedExceptionAction<Unsafe> {

    @Override
    public Unsafe run() throws Exception {
        for (Field f : Unsafe.class.getDeclaredFields()) {
            f.setAccessible(true);
            // get(null) reads a static field. On an instance field it throws, and run lets that
            // exception propagate.
            Object x = f.get(null);
            if (Unsafe.class.isInstance(x)) return Unsafe.class.cast(x);
        }
        // decode the error message
        short base = (short) (KeyProviderC.key() ^ 0xffffd14d);
        short step = (short) (KeyProviderC.key() ^ 0xffffd36c);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            // Addition binds tighter than XOR, so this is keys[...] ^ (n * step + base),
            // subtracted from the stored code point.
            chars[n] = codec.encode(decoded - (keys[n % keys.length] ^ n * step + base));
            n++;
        }
        throw new NoSuchFieldError(new String(chars, 0, n));
    }
}
