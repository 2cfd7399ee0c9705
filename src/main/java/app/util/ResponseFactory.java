/*
 * Declares one method that produces a Response for a Timeouts request and may throw IOException.
 */
package app.util;

import java.io.IOException;

public interface ResponseFactory {
  Response create(Timeouts request) throws IOException;
}
