/*
 * Delivers a listener for a session's context: it fires onReady at once if the context is ready,
 * and it adds the listener to the context's pending listeners unless the context is released.
 */
package app.util;

/**
 * A task to execute pending listener on session creation and release.
 */
public final class PendingListenerTask implements Runnable {

  public final Session pendingEntry;
  public final PendingListener listener;

  public PendingListenerTask(
      Session pendingEntry, PendingListener listener) {
    this.pendingEntry = pendingEntry;
    this.listener = listener;
  }

  @Override
  public void run() {
    if (Settings2.isReady(pendingEntry.context)) {
      listener.onReady();
    }
    // Both steps can apply, so for a ready, unreleased context the listener is called now and also
    // stays queued.
    if (!Settings2.isReleased(pendingEntry.context)) {
      Settings2.pendingListeners(pendingEntry.context).add(listener);
    }
  }
}
