/*
 * When the owner's checker allows it, deletes index from the owner's store, then removes it from
 * the owner's entries under the owner's monitor.
 */
package app.util;

import java.io.IOException;
import java.util.List;

public class RemoveTask extends NamedRunnable {

  public final OutputSession owner;
  public final int index;
  public final List ids;

  public RemoveTask(OutputSession owner,
      String execute,
      Object[] defaultExecute,
      int index,
      List ids) {
    super(execute, defaultExecute);
    this.owner = owner;
    this.index = index;
    this.ids = ids;
  }

  @Override
  public void execute() {
    if (owner.checker.canRemove(index, ids)) {
      try {
        owner.store.delete(index, Removal.MODE);

        // Reached only after delete returns, so an IOException leaves entries untouched.
        synchronized(owner) {
          owner.entries.remove(index);
        }
      } catch (IOException ignored) {
      }
    }
  }
}
