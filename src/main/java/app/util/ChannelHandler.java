package app.util;

/** A handler of a channel. */
public interface ChannelHandler {
}
