package app.util;

import java.io.IOException;

/** Takes the lines of a text one by one and gives a result at the end. */
public interface Reducer<T> {

  /** Takes one line (without its separator); false stops the reading. */
  boolean processLine(String line) throws IOException;

  T getResult();
}
