/*
 * Uncaught-exception handler that writes a SEVERE entry to the Settings2 logger and then passes
 * the throwable to the reporter. The message joins text produced at run time, the reporter's
 * summary and more run-time text, and the throwable is attached to the log record.
 */
package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final Settings2 reporter;

    public UncaughtExceptionLogger(Settings2 reporter2) {
        this.reporter = reporter2;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable uncaughtException) {
        // The logger is a static field of Settings2, shared by every handler instance and not
        // taken from the reporter.
        Logger logger = Settings2.logger;
        Level level = Level.SEVERE;
        StringBuilder builder = new StringBuilder()
                .append(ActivityUtils.decodeTextWithKey("", (short) (MersenneTwister.getSeedInt() ^ -10568),
                        (short) (MersenneTwister.getSeedInt() ^ -4299)))
                .append(this.reporter.getSummary());
        short seedInt = (short) (SeededRandom.nextInt() ^ -17191);
        short seedInt2 = (short) (SeededRandom.nextInt() ^ -8060);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int num = 0;
        while (cursor.hasNext()) {
            int charLong = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(charLong);
            int encodeValue = decoder.encodeValue(charLong);
            short[] keys = KeyTable.values;
            iArr[num] = decoder.decodeValue(encodeValue - (keys[num % keys.length] ^ num * seedInt2 + seedInt));
            num++;
        }
        logger.log(level, builder.append(new String(iArr, 0, num)).toString(), uncaughtException);
        // Reporting happens after logging, so the log entry is already written even if reportError
        // throws.
        this.reporter.reportError(uncaughtException);
    }
}
