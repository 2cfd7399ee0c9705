package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/** A source of bytes that opens a new stream each time it is read. */
public abstract class ByteSource {

  public abstract InputStream openStream() throws IOException;

  /** The characters of these bytes decoded with the given charset. */
  public CharSource asCharSource(final Charset charset) {
    Preconditions6.checkNotNull(charset);
    return new CharSource() {
      @Override
      public Reader openStream() throws IOException {
        return new InputStreamReader(ByteSource.this.openStream(), charset);
      }
    };
  }

  /** The size when it is known without reading, else absent. */
  public IntChecker<Long> sizeIfKnown() {
    return IntChecker.absent();
  }

  public long size() throws IOException {
    IntChecker<Long> known = sizeIfKnown();
    if (known.isPresent()) {
      return known.get();
    }
    Closer closer = Closer.create();
    try {
      InputStream in = closer.register(openStream());
      long count = 0;
      byte[] buffer = new byte[8192];
      for (int read; (read = in.read(buffer)) != -1; ) {
        count += read;
      }
      return count;
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }
  }

  public byte[] read() throws IOException {
    Closer closer = Closer.create();
    try {
      return Streams.readAll(closer.register(openStream()));
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }
  }
}
