/*
 * Attaches a suppressed exception to a thrown one through a Throwable method looked up
 * reflectively at class load. isAvailable reports whether that lookup found the method. If the
 * reflective call fails for any reason, the pair is handed to SuppressedExceptionLogger instead.
 */
package app.util;

import java.io.Closeable;
import java.lang.reflect.Method;

public final class ReflectiveSuppressor implements CloseSuppressor {

    public static final ReflectiveSuppressor INSTANCE = new ReflectiveSuppressor();

    public static final Method throwableMethod = findThrowableMethod();

    public static boolean isAvailable() {
        return throwableMethod != null;
    }

    // Looks up a Throwable method that takes a Throwable; null when it is missing.
    public static Method findThrowableMethod() {
        short key = (short) (AppSeedSource.getSeed() ^ 0xfffff5b4);
        short step = (short) (AppSeedSource.getSeed() ^ 0xffff8233);
        int[] chars = new int["".length()];
        CharCursor it = new CharCursor("");
        int idx = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category type = Utf8Category.kindOf(ch);
            chars[idx] = type.decodeValue((idx * step ^ key) + type.encodeValue(ch));
            idx++;
        }
        String name = new String(chars, 0, idx);
        // Any lookup failure yields null, which makes isAvailable return false.
        try {
            return Throwable.class.getMethod(name, Throwable.class);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
        // When both arguments are the same throwable, nothing is attached.
        if (thrown == suppressed) {
            return;
        }
        try {
            // A null method makes invoke throw NullPointerException, which the catch sends to the
            // logger like any other failure.
            throwableMethod.invoke(thrown, suppressed);
        } catch (Throwable e) {
            SuppressedExceptionLogger.INSTANCE.suppress(closeable, thrown, suppressed);
        }
    }
}
