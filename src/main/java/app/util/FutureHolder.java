package app.util;

import java.util.concurrent.ScheduledFuture;

/**
 * Holds a count, a scheduled future and a lock object.
 */
public class FutureHolder {

  public int attempts;

  public ScheduledFuture<?> future;

  public final Object lock;

  public FutureHolder(Object lock) {
    this.lock = lock;
  }
}
