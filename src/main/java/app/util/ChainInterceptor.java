/*
 * Single-method hook that turns a PayloadCodec into a Response2 and may throw IOException.
 */
package app.util;

import java.io.IOException;

public interface ChainInterceptor {
  Response2 intercept(PayloadCodec payloadCodec) throws IOException;
}
