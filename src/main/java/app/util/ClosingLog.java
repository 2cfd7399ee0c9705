package app.util;

import java.util.logging.Logger;

/** The logger for failures while closing resources quietly. */
public final class ClosingLog {
    private static final Logger LOGGER = Logger.getLogger(ClosingLog.class.getName());

    private ClosingLog() {}

    public static Logger getLogger() {
        return LOGGER;
    }
}
