/*
 * Clears the config's pending reference when it holds PlayerState's empty sentinel. It then
 * cancels every listed task with a decoded message and finally triggers the keyed entry with
 * PlayerState.result.
 */
package app.util;

import java.util.Collection;

public final class PendingTaskCanceller implements Runnable {
  public final Config manager;

  public PendingTaskCanceller(Config config) {
    manager = config;
  }

  @Override
  public void run() {
    if (Config.pendingRef(manager).get() == PlayerState.emptySentinel()) {
      Config.pendingRef(manager).set(null);
    }
    if (PlayerState.getTasks(manager.tasks) != null) {
      for (ExecutorCall2 task :
          (Collection<ExecutorCall2>) PlayerState.getTasks(manager.tasks)) {
        task.cancel(
                CryptoUtils.decodeString("", (short) (RandomBits.getSeed() ^ 0x38f), (short) (RandomBits.getSeed() ^ 0x1894)),
            null);
      }
    }
    PlayerState.forKey(manager.tasks).trigger(PlayerState.result);
  }
}
