package app.util;

import java.util.logging.Logger;

/** The logger that reports failures to close a resource that were suppressed. */
public final class CloseableSupport {
    public static final Logger logger = Logger.getLogger(CloseableSupport.class.getName());

    private CloseableSupport() {
    }
}
