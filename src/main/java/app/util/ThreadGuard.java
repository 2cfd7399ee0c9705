package app.util;

import android.os.Looper;

/** Checks that the caller runs on the main (UI) thread. */
public final class ThreadGuard {
  private ThreadGuard() {}

  /** @throws IllegalStateException when called from another thread than the main one */
  public static void check() {
    if (Looper.getMainLooper() != Looper.myLooper()) {
      throw new IllegalStateException("Must be called from the main thread.");
    }
  }
}
