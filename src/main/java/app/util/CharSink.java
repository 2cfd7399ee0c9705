package app.util;

import java.io.IOException;
import java.io.Writer;

/** A destination of characters that opens a new writer each time it is written to. */
public abstract class CharSink {

  public abstract Writer openStream() throws IOException;
}
