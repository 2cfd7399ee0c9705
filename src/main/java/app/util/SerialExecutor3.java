/*
 * Runs each submitted command on a new thread, which is started at once and named from the owner's
 * name holder.
 */
package app.util;

import java.util.concurrent.Executor;

public class SerialExecutor3 implements Executor {
  public final TaskOwner2 delegate;

  public SerialExecutor3(TaskOwner2 delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable command) {
    DirectExecutor2.newThread(
      (String) TaskOwner2.nameHolder(
        delegate).get(), command).start();
  }
}
