package app.util;

import java.io.IOException;

/**
 * Splits chunks of text into lines at {@code \n}, {@code \r} or {@code \r\n}, and hands each line
 * with its separator to {@link #handleLine}.
 */
public abstract class LineListener {

  private StringBuilder line = new StringBuilder();
  private boolean sawReturn;

  public void onChunk(char[] cbuf, int off, int len) throws IOException {
    int pos = off;
    if (sawReturn && len > 0) {
      // the last chunk ended in \r: a \n here belongs to the same separator
      if (finishLine(cbuf[pos] == '\n')) {
        pos++;
      }
    }
    int start = pos;
    for (int end = off + len; pos < end; pos++) {
      switch (cbuf[pos]) {
        case '\r':
          line.append(cbuf, start, pos - start);
          sawReturn = true;
          if (pos + 1 < end) {
            if (finishLine(cbuf[pos + 1] == '\n')) {
              pos++;
            }
          }
          start = pos + 1;
          break;
        case '\n':
          line.append(cbuf, start, pos - start);
          finishLine(true);
          start = pos + 1;
          break;
        default:
      }
    }
    line.append(cbuf, start, off + len - start);
  }

  private boolean finishLine(boolean sawNewline) throws IOException {
    String separator = sawReturn ? (sawNewline ? "\r\n" : "\r") : (sawNewline ? "\n" : "");
    handleLine(line.toString(), separator);
    line = new StringBuilder();
    sawReturn = false;
    return sawNewline;
  }

  /** Hands on the last line if the text did not end with a separator. */
  public void finish() throws IOException {
    if (sawReturn || line.length() > 0) {
      finishLine(false);
    }
  }

  public abstract void handleLine(String line, String end) throws IOException;
}
