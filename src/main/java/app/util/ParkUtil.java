package app.util;

import java.util.concurrent.locks.LockSupport;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Helper for {@code LockSupport.parkNanos} that caps the maximum duration of
 * parking.
 *
 */
public final class ParkUtil {
  public static final long MAX_PARK_NANOS = (((long) Integer.MAX_VALUE + 1) * 1_000_000_000) - 1;

  /**
   * Invoke LockSupport.parkNanos(blocker, nanos), but cap the duration of the
   * park to a fixed duration.*/
  public static void parkNanos(@NullableDecl Object blocker, long nanos) {
    LockSupport.parkNanos(blocker, Math.min(nanos, MAX_PARK_NANOS));
  }
}
