package app.util;

/**
 * Runnable that attaches its scope while running and restores the previous scope afterwards.
 */
public abstract class ScopedRunnable implements Runnable {
  public final CallScope tracker;

  public ScopedRunnable(CallScope tracker) {
    this.tracker = tracker;
  }

  @Override public final void run() {
    CallScope previous = tracker.attach();
    try {
      runScoped();
    } finally {
      tracker.detach(previous);
    }
  }

  /**
   * Runs the task while the scope is attached.
   */
  public abstract void runScoped();
}
