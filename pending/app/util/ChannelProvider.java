/*
 * Exposes a CallChannel typed over Payload and CallReply to any caller that needs one.
 */
package app.util;

public interface ChannelProvider {
    CallChannel<Payload, CallReply> getChannel();
}
