/*
 * Implements a request handler that accepts every stream event: data is skipped and discarded,
 * header callbacks always return true, and stream resets are ignored.
 */
package app.util;

import java.io.IOException;
import java.util.List;

public class AcceptingTransferListener implements RequestHandler {
  @Override
  public boolean onData(int streamId, Buffer2 source, int byteCount, boolean inFinished)
      throws IOException {
    // Consumes the byte count from the source so the buffer moves past data this handler does not
    // keep.
    source.skip(byteCount);
    return true;
  }

  @Override
  public boolean onHeaders(int streamId, List<HeaderField> responseHeaders) {
    return true;
  }

  @Override
  public boolean onHeadersEnd(
      int streamId, List<HeaderField> responseHeaders, boolean inFinished) {
    return true;
  }

  @Override
  public void onRstStream(int streamId, CacheFlag errorCode) {}
}
