/*
 * Runnable that gives the current thread a formatted name while the subclass's execute runs, then
 * restores the previous name.
 */
package app.util;

public abstract class NamedRunnable2 implements Runnable {
  public final String threadName;

  public NamedRunnable2(String format, Object... args) {
    // Formatted once at construction, so a bad format string throws here rather than at run time.
    this.threadName = String.format(format, args);
  }

  @Override
  public final void run() {
    String oldThreadName = Thread.currentThread().getName();
    Thread.currentThread().setName(threadName);
    try {
      execute();
    } finally {
      Thread.currentThread().setName(oldThreadName);
    }
  }

  public abstract void execute();
}
