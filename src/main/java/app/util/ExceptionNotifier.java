/*
 * Runnable that passes a stored throwable to the deliverError of the given queue's sink, whenever
 * and wherever it is run.
 */
package app.util;

public class ExceptionNotifier implements Runnable {
  public final StreamQueue queue;
  public final Throwable error;

  public ExceptionNotifier(StreamQueue queue, Throwable error) {
    this.queue = queue;
    this.error = error;
  }

  @Override
  public void run() {
    StreamQueue.getSink(this.queue).deliverError(this.error);
  }
}
