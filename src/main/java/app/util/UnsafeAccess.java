package app.util;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import sun.misc.Unsafe;

/** Hands out the platform's {@link Unsafe}, found through its static field where it is not given directly. */
public final class UnsafeAccess {

    private UnsafeAccess() {
    }

    public static Unsafe getUnsafe() {
        try {
            return Unsafe.getUnsafe();
        } catch (SecurityException tryReflectionInstead) {
            // the caller is not on the boot class path
        }
        try {
            return AccessController.doPrivileged(new UnsafeFinder());
        } catch (PrivilegedActionException e) {
            throw new RuntimeException("Could not initialize intrinsics", e.getCause());
        }
    }
}
