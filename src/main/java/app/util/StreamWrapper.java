package app.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A StreamWrapper wraps an OutputStream to apply an encoding to what is written.
 */
public interface StreamWrapper {

  /**
   * Returns this encoding's name.
   */
  String getEncodingName();

  /**
   * Returns an output stream that writes to the given stream.
   */
  OutputStream wrap(OutputStream wrapped) throws IOException;
}
