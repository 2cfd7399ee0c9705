/*
 * Completes a manually settled future with the dispatcher's current value as read when run is
 * called, not at construction.
 */
package app.util;

public class CallbackRunnable2 implements Runnable {
  public final ManualFuture callback;
  public final Dispatcher2 source;

  public CallbackRunnable2(Dispatcher2 source, ManualFuture callback) {
    this.source = source;
    this.callback = callback;
  }

  @Override public void run() {
    callback.setValue(Dispatcher2.currentValue(source));
  }
}
