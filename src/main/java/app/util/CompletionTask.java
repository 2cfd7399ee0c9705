/*
 * Runnable that finishes one attempt on an EventDispatcher2: if the future was cancelled it clears
 * the pending value and cancels the owner without interrupting, otherwise it passes the attempt
 * number and future to dispatch.
 */
package app.util;

public class CompletionTask implements Runnable {
  public final EventDispatcher2 owner;
  public final ComputedFuture future;
  public final int attempt;

  public CompletionTask(EventDispatcher2 eventDispatcher2, ComputedFuture computedFuture, int i) {
    this.owner = eventDispatcher2;
    this.future = computedFuture;
    this.attempt = i;
  }

  @Override
  public void run() {
    try {
      if (this.future.isCancelled()) {
        EventDispatcher2.setPending(this.owner, null);
        this.owner.cancel(false);
        return;
      }
      EventDispatcher2.dispatch(this.owner, this.attempt, this.future);
    } finally {
      // Runs on every path, including a throwing dispatch, so the owner's active task is cleared
      // afterwards.
      EventDispatcher2.setActive(this.owner, null);
    }
  }
}
