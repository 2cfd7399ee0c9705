/*
 * Failure listener for a Play services task: onFailure passes the exception unchanged to
 * handler.onError, and the task it was built for is kept next to the handler.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;

/** Passes task failures on to the handler. */
public class FailureForwarder3 implements OnFailureListener {
  public final TaskSource task;
  public final ResultCallback9 handler;

  public FailureForwarder3(TaskSource task, ResultCallback9 handler) {
    this.task = task;
    this.handler = handler;
  }

  @Override
  public void onFailure(Exception exception) {
    handler.onError(exception);
  }
}
