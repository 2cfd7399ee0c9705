package app.util;

/**
 * A message deframer as its stream sees it: how many messages to deliver, the largest one, the decompressors,
 * the bytes that arrive, and its end (closed once what it holds is delivered, or at once).
 */
public interface ProgressSink {
    void setPriority(int maxMessageSize);

    void addListener(AuthCredential2 decompressor);

    void removeListener(StreamListener fullStreamDecompressor);

    /** Asks for this many more messages. */
    void onProgress(int count);

    void onResponse(ByteReader data);

    /** Closes once every message already received is delivered. */
    void onStart();

    void close();
}
