package app.util;

/**
 * Interface for dealing with cancellable requests and tasks.
 */
public interface Cancellable {

  /**
   * Cancels the request or task.
   */
  void cancel();

  boolean isFinished();
}
