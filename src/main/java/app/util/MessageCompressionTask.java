/*
 * Runnable that, when run, looks up the given connection's writer and sets its message compression
 * flag, so the change happens on whichever thread runs the task.
 */
package app.util;

/** Task that sets message compression on the connection's writer */
public class MessageCompressionTask implements Runnable {
  public final LogWriter connection;
  public final boolean compressionEnabled;

  public MessageCompressionTask(final LogWriter connection, final boolean compressionEnabled) {
    this.connection = connection;
    this.compressionEnabled = compressionEnabled;
  }

  @Override
  public void run() {
    LogWriter.getWriter(connection).setMessageCompression(compressionEnabled);
  }
}
