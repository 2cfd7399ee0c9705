/*
 * Runnable that flushes the delegate's component each time it runs.
 */
package app.util;

public final class FlushTask implements Runnable {
  public final ClientDelegate delegate;

  public FlushTask(ClientDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void run() {
    delegate.component.flush();
  }
}
