/*
 * Collects each line handed to it into its reader's line list and ignores the line ending.
 */
package app.util;

/** Queues each line for its {@link LineReader}. */
public final class QueueingLineListener extends LineListener {

  public final LineReader reader;

  public QueueingLineListener(LineReader reader) {
    this.reader = reader;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handleLine(String line, String end) {
    LineReader.getLines(reader).add(line);
  }
}
