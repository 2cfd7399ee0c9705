/*
 * Serves a string as a character source; each openStream call gives a new reader over it.
 */
package app.util;

import java.io.Reader;
import java.io.StringReader;

/** A {@link CharSource} over a string. */
public class StringCharSource extends CharSequenceSource {

  public StringCharSource(String content) {
    super(content);
  }

  @Override
  public Reader openStream() {
    return new StringReader((String) content);
  }
}
