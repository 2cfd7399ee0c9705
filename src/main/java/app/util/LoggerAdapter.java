/*
 * Forwards plain and formatted error events, with their level, to EventLogging through the logger
 * field.
 */
package app.util;

public final class LoggerAdapter extends EventSink2 {
    public SerialTag logger;

    @Override
    public void logError(EventSource level, String error) {
        EventLogging.log(logger, level, error);
    }

    @Override
    public void logFormatted(EventSource level, String error, Object... params) {
        EventLogging.logFormatted(logger, level, error, params);
    }
}
