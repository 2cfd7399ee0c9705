/*
 * A Runnable whose run only calls invoke on the stored ConnectionCallbacks. The owner is kept as a
 * field but is not read by run.
 */
package app.util;

public class TaskRunnable implements Runnable {

  public final TaskHost owner;
  public final ConnectionCallbacks task;

  public TaskRunnable(final TaskHost owner, final ConnectionCallbacks task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void run() {
    task.invoke();
  }
}
