package app.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** An OutputStream that counts the number of bytes written. */
public final class CountingOutputStream extends FilterOutputStream {

  public long count;

  /** Wraps another output stream, counting the number of bytes written. */
  public CountingOutputStream(OutputStream out) {
    super(Checks.checkNotNull(out));
  }

  /** Returns the number of bytes written. */
  public long getCount() {
    return count;
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
    count += len;
  }

  @Override
  public void write(int b) throws IOException {
    out.write(b);
    count++;
  }

  @Override
  public void close() throws IOException {
    out.close();
  }
}
