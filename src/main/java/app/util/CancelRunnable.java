/*
 * When run, cancels the wrapped future with false, so a task that is already running is not
 * interrupted.
 */
package app.util;

import java.util.concurrent.Future;

public class CancelRunnable implements Runnable {
  public final Future future;

  public CancelRunnable(Future future) {
    this.future = future;
  }

  @Override
  public void run() {
    future.cancel(false);
  }
}
