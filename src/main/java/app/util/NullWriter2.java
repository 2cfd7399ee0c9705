/*
 * Sink that discards written data by skipping byteCount bytes from the source buffer. flush and
 * close do nothing, and timeout reports Timeout3.NONE.
 */
package app.util;

import java.io.IOException;

public final class NullWriter2 implements Sink {
  @Override
  public void write(Buffer3 source, long byteCount) throws IOException {
    source.skip(byteCount);
  }

  @Override
  public void flush() throws IOException {
  }

  @Override
  public Timeout3 timeout() {
    return Timeout3.NONE;
  }

  @Override
  public void close() throws IOException {
  }
}
