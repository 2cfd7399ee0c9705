package app.util;

import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Reads lines of text from a {@link Readable} source. */
public final class LineReader {
  public final Readable readable;
  @NullableDecl public final Reader reader;
  public final CharBuffer cbuf = CharStreams.createBuffer();
  public final char[] buf = cbuf.array();

  public final Queue<String> lines = new ArrayDeque<>();
  public final LineListener listener = new QueueingLineListener(this);

  public static Queue getLines(LineReader lineReader) {
    return lineReader.lines;
  }

  /** Creates a new instance that will read lines from the given {@code Readable} object. */
  public LineReader(Readable readable) {
    this.readable = Preconditions6.checkNotNull(readable);
    this.reader = (readable instanceof Reader) ? (Reader) readable : null;
  }

  /**
   * Reads the next line of text.
   *
   * @return the next queued line, or {@code null} once the end of the stream has been reached
   * @throws IOException if an I/O error occurs
   */
  public String nextLine() throws IOException {
    while (lines.peek() == null) {
      BufferOps.clear(cbuf);
      // Keep reading chunks until a line is queued or the input ends.
      int read = (reader != null) ? reader.read(buf, 0, buf.length) : readable.read(cbuf);
      if (read == -1) {
        listener.finish();
        break;
      }
      listener.onChunk(buf, 0, read);
    }
    return lines.poll();
  }
}
