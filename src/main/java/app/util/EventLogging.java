package app.util;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Writes channel log entries, tagged with the channel's id, to the platform logger. */
public final class EventLogging {
    public static final Logger LOGGER = Logger.getLogger(EventLogging.class.getName());

    private EventLogging() {}

    public static Level toLevel(EventSource source) {
        switch (source) {
            case ERROR:
            case WARNING:
                return Level.FINE;
            case INFO:
                return Level.FINER;
            default:
                return Level.FINEST;
        }
    }

    public static void log(SerialTag tag, EventSource source, String message) {
        Level level = toLevel(source);
        if (LOGGER.isLoggable(level)) {
            LOGGER.log(level, "[" + tag + "] " + message);
        }
    }

    /** Logs {@code pattern} filled with {@code args} as {@link MessageFormat} does. */
    public static void logFormatted(SerialTag tag, EventSource source, String pattern, Object... args) {
        Level level = toLevel(source);
        if (LOGGER.isLoggable(level)) {
            log(tag, source, MessageFormat.format(pattern, args));
        }
    }
}
