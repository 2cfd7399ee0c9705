package app.util;

import java.io.IOException;
import java.io.InputStream;

/** Provides resettable view of a data stream. */
public final class MarkableStream implements ReleasableSupplier<InputStream> {
  /** Read limit of the mark set on the stream. */
  public static final int MARK_LIMIT = 5 * 1024 * 1024;

  public final PooledBufferedInputStream reader;

  public MarkableStream(InputStream stream, ArrayPool pool) {
    reader = new PooledBufferedInputStream(stream, pool);
    reader.mark(MARK_LIMIT);
  }

  @Override
  public InputStream get() throws IOException {
    reader.reset();
    return reader;
  }

  @Override
  public void release() {
    reader.releaseBuffer();
  }

  public void release3() {
    reader.resetMarkLimit();
  }
}
