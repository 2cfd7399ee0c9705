/*
 * Finishes a deferred step on a dispatch session: with autoClose set it marks the session closed
 * and flushes the controller's queue when the pending count is above zero, then deactivates the
 * session in every case.
 */
package app.util;

public class DeferredTaskRunnable implements Runnable {

  public final DispatchTask2 owner;
  public final boolean autoClose;

  public DeferredTaskRunnable(DispatchTask2 owner, boolean autoClose) {
    this.owner = owner;
    this.autoClose = autoClose;
  }

  @Override
  public void run() {
    if (this.autoClose) {
      this.owner.owner.closed = true;
      if (DispatchSession.pendingCount(this.owner.owner) > 0L) {
        DispatchSession.controllerOf(this.owner.owner).getQueue().flush();
      }
    }
    DispatchSession.setActive(this.owner.owner, false);
  }
}
