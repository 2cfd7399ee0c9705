package app.util;

/** Notifies its {@link CompletionTracker} once the tracker's pending count drops to zero. */
public class CompletionListener implements CompletionCallback {
  public final CompletionTracker owner;

  public CompletionListener(CompletionTracker owner) {
    this.owner = owner;
  }

  @Override
  public void onComplete() {
    if (CompletionTracker.pendingCount(owner).decrementAndGet() == 0) {
      CompletionTracker.notifyAllComplete(owner);
    }
  }
}
