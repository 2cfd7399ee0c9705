/*
 * Runnable that, when run, passes Dispatcher2.getTarget of the held future to the callback's
 * setValue.
 */
package app.util;

public class CallbackRunnable3 implements Runnable {
   public final Dispatcher2 future;
   public final ManualFuture callback;

   public CallbackRunnable3(Dispatcher2 future, ManualFuture callback) {
      this.future = future;
      this.callback = callback;
   }

   @Override
   public void run() {
      this.callback.setValue(Dispatcher2.getTarget(this.future));
   }
}
