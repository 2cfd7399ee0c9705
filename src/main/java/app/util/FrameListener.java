package app.util;

import java.io.IOException;
import java.util.List;

/**
 * Callbacks for a frame reader, one method per decoded frame kind, mostly keyed by stream id.
 */
public interface FrameListener {
  /**
   * Only onData and onHeaders may throw IOException; the other callbacks must handle their own
   * failures.
   */
  void onData(boolean end, int streamId, Buffer2 in, int length) throws IOException;

  void onHeaders(int streamId, int associatedStreamId, List<PairKey> headerBlock) throws IOException;

  void onHeadersFull(boolean end, boolean push, int streamId, int associatedStreamId, List<PairKey> headerBlock, HeaderBlock reader);

  void onPriority(int streamId, int dependency, int weight, boolean exclusive);

  void onReset(int streamId, CacheFlag error);

  void onSettings(boolean clear, BitFieldValues settings);

  void onGoAway(int id, String cause, ByteString2 payload, String requester, int status, long timeout);

  void onPing(boolean ack, int payload1, int payload2);

  void onWindowUpdate(int streamId, long bytes);

  void onFrameEnd();

  void onPushPromise(int streamId, CacheFlag error, ByteString2 description);
}
