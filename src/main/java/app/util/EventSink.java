/*
 * Interface with two callbacks: one takes a message with arguments, the other a request, context,
 * flag and status.
 */
package app.util;

public interface EventSink {
    void sendMessage(String message, Object[] args);
    void dispatchEvent(RequestFactory5 request, Object context, short flag, ShortSequence status);
}
