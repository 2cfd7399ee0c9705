/*
 * A stateless CloseSuppressor, shared through INSTANCE, that logs an exception raised while
 * closing at WARNING level and returns without rethrowing.
 */
package app.util;

import java.io.Closeable;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SuppressedExceptionLogger implements CloseSuppressor {
    public static final SuppressedExceptionLogger INSTANCE = new SuppressedExceptionLogger();

    @Override
    public void suppress(Closeable closeable, Throwable th, Throwable th2) {
        Logger logger = CloseableSupport.logger;
        Level level = Level.WARNING;
        // A null closeable prints as "null". Only th2 is attached to the log record, and the
        // builder is presized 42 chars beyond the closeable's text.
        String valueOf = String.valueOf(closeable);
        logger.log(level, new StringBuilder(valueOf.length() + 42).append(ScrambledText.unscramble("", (short) (SeededRandom.nextInt() ^ 0xffff987b))).append(valueOf).toString(), th2);
    }
}
