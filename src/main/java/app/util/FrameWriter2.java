/*
 * Interface for a writer that sends frame-level messages, most of them addressed by an integer
 * stream id. Only sendSynReply and sendData declare IOException, so implementations of the other
 * methods cannot throw checked write failures and must handle or wrap them.
 */
package app.util;

import java.io.IOException;
import java.util.List;

public interface FrameWriter2 {

    void flush();

    void sendRstStream(int streamId, CacheFlag errorCode);

    void sendPing(boolean ack, int payload1, int payload2);

    void sendSynReply(int streamId, int outFinished, List<HeaderField> headerBlock) throws IOException;

    void sendData(boolean outFinished, int streamId, Buffer2 source, int srcSize) throws IOException;

    void sendPriority(int streamId, int maxOutboundWindowSize, int receiveeMaxUnacked, boolean compressType);

    void sendPromise(int streamId, String customPriorityName, ByteString2 customPriorityCode, String description, int outFinished, long port);

    void sendWindowUpdate(int id, long windowUpdate);

    void sendSettings(boolean resetDelaySettings, BitFieldState addressPreferences);

    void sendSynStream(int streamId, CacheFlag errorText, ByteString2 associatedStreamId);

    void sendHeaders(boolean outFinished, boolean inFinished, int streamId, int streamId1, List<HeaderField> headerBlock, HeaderBlock type);

}
