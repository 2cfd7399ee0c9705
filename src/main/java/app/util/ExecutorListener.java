/*
 * Callback5 that passes each accepted TypedEntry, together with this listener, into a
 * DispatchRunnable5 and gives it to the executor. When and on which thread the work runs is left
 * to that executor.
 */
package app.util;

import java.util.concurrent.Executor;

public class ExecutorListener implements Callback5 {

  public final Executor executor;
  public final Callback5 delegate;

  public ExecutorListener(Executor executor, Callback5 delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void accept(final TypedEntry node) {
    executor.execute(new DispatchRunnable5(this, node));
  }
}
