/*
 * Handles a thread's uncaught exception by logging it at SEVERE and then ending the whole process
 * with status 1 through the injected Runtime. If logging itself throws, the two exception messages
 * go to System.err instead, and the process still exits.
 */
package app.util;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ExitingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final Logger logger = Logger.getLogger(ExitingExceptionHandler.class.getName());
    public final Runtime runtime;

    public ExitingExceptionHandler(Runtime runtime) {
        this.runtime = runtime;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread t, Throwable e) {
        // The message template is produced at run time and is formatted with the thread as its
        // only argument, using Locale.ROOT.
        String format = JarVerifier.decodeWithTable("", (short) (SeedProvider.seedValue() ^ 0xffffb790));
        try {
            logger.log(Level.SEVERE, String.format(Locale.ROOT, format, t), e);
        } catch (Throwable errorInLogging) {
            try {
                System.err.println(e.getMessage());
                System.err.println(errorInLogging.getMessage());
            } finally {
                // Placing exit in finally ends the process even if writing to System.err throws.
                this.runtime.exit(1);
            }
        }
        // This exit is reached only when logging succeeded.
        this.runtime.exit(1);
    }
}
