package util;

import android.os.Looper;

/** Checks that a fragment transaction runs on the main thread; the kiosk ignores a failure and goes on. */
public final class RuntimeGuard {
    private RuntimeGuard() {
    }

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(Thread.currentThread().getName());
        }
    }
}
