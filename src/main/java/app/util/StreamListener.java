package app.util;

/** What a stream hands its events to; the deframer also takes one under this name as its full-stream decompressor. */
public interface StreamListener {
}
