/*
 * Wraps a scheduled future as a TaskHandle, so closing the handle cancels the task.
 */
package app.util;

import app.util.eventloop.TaskScheduler;
import java.util.concurrent.ScheduledFuture;

public class CancellableTask implements TaskHandle {
  public final TaskScheduler owner;
  public final ScheduledFuture future;

  public CancellableTask(TaskScheduler owner, ScheduledFuture future) {
    this.owner = owner;
    this.future = future;
  }

  @Override
  public void close() {
    // Passing false lets a run already in progress finish instead of interrupting it.
    future.cancel(false);
  }
}
