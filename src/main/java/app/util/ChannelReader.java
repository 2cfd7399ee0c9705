package app.util;

/** A reader of a channel. */
public interface ChannelReader {
}
