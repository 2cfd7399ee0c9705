package app.util;

import java.util.LinkedHashSet;

/**
 * Adds the listener to the owner's pending set while the owner's state is unset;
 * otherwise runs the listener directly.
 */
public class RegistrationTask implements Runnable {
  public final Config owner;
  public final ExecutorCall2 listener;

  public RegistrationTask(Config owner, ExecutorCall2 listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void run() {
    if (Config.stateOf(owner).get() == Settings2.unset()) {
      if (Settings2.getSet(owner.key) == null) {
        Settings2.putSet(owner.key, new LinkedHashSet<ExecutorCall2>());
        owner.key.handle.setEnabled(Settings2.getFlag(owner.key), true);
      }

      Settings2.getSet(owner.key).add(listener);
    } else {
      listener.runOnExecutor();
    }
  }
}
