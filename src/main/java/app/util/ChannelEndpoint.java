package app.util;

/** The node an event is dispatched to, or the one whose listeners currently handle it. */
public interface ChannelEndpoint {
}
