/*
 * Stream-level callbacks, keyed by stream id, for response headers, data and stream resets, with a
 * shared default instance in NO_OP.
 */
package app.util;

import java.io.IOException;
import java.util.List;

public interface RequestHandler {
  RequestHandler NO_OP = new AcceptingTransferListener();

  boolean onHeaders(int streamId, List<HeaderField> responseHeaders);

  boolean onHeadersEnd(int streamId, List<HeaderField> responseHeaders, boolean inFinished);

  /**
   * Only this callback may throw IOException, since it consumes byteCount bytes from the source
   * buffer.
   */
  boolean onData(int streamId, Buffer2 source, int byteCount,
                 boolean inFinished) throws IOException;

  void onRstStream(int streamId, CacheFlag errorCode);
}
