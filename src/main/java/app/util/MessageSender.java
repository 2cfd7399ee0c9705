/*
 * Runnable that sends the stored message through the handler that LogWriter.handlerOf returns for
 * the given writer.
 */
package app.util;

public class MessageSender implements Runnable {
    public final LogWriter handler;
    public final Object message;

    public MessageSender(LogWriter handler, Object message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        LogWriter.handlerOf(handler).sendMessage(message);
    }
}
