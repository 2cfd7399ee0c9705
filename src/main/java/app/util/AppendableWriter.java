/*
 * Adapts an Appendable to the Writer API. Every write and flush first passes checkNotClosed and
 * then appends to the target. Flush and close are passed on only when the target also implements
 * Flushable or Closeable.
 */
package app.util;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/** A {@link Writer} that appends to an {@link Appendable}; flush and close pass on when it has them. */
public final class AppendableWriter extends Writer {

  private final Appendable target;
  /**
   * Set by close and never cleared, so every later write or flush throws IOException. Close itself
   * can still run again and reaches the target each time.
   */
  private boolean closed;

  public AppendableWriter(Appendable target) {
    this.target = Preconditions6.checkNotNull(target);
  }

  @Override
  public void write(char[] cbuf, int off, int len) throws IOException {
    checkNotClosed();
    target.append(new String(cbuf, off, len));
  }

  @Override
  public void write(int c) throws IOException {
    checkNotClosed();
    target.append((char) c);
  }

  @Override
  public void write(String str, int off, int len) throws IOException {
    checkNotClosed();
    // Appendable.append takes an end index, not a length, so off 2 and len 3 append chars 2 to 4
    // through end index 5.
    target.append(str, off, off + len);
  }

  @Override
  public void flush() throws IOException {
    checkNotClosed();
    if (target instanceof Flushable) {
      ((Flushable) target).flush();
    }
  }

  @Override
  public void close() throws IOException {
    closed = true;
    if (target instanceof Closeable) {
      ((Closeable) target).close();
    }
  }

  private void checkNotClosed() throws IOException {
    if (closed) {
      throw new IOException("Cannot write to a closed writer.");
    }
  }
}
