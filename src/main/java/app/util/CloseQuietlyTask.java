/*
 * Closes one resource when run. An IOException or RuntimeException from close is caught and logged
 * at warning level instead of propagating.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CloseQuietlyTask implements Runnable {
    public final Closeable resource;

    public CloseQuietlyTask(Closeable resource) {
        this.resource = resource;
    }

    @Override
    public void run() {
        try {
            this.resource.close();
        } catch (IOException | RuntimeException e) {
            Logger logger = ClosingLog.getLogger();
            Level level = Level.WARNING;
            // decode the obfuscated log message
            short key = (short) (MaskHolder.current() ^ 0xffffca7c);
            int[] codePoints = new int["".length()];
            CodePointScanner scanner = new CodePointScanner("");
            int index = 0;
            while (scanner.hasMore()) {
                int codePoint = scanner.nextCodePoint();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
                index++;
            }
            // The exception goes to the logger with the message, so its stack trace is logged as
            // well.
            logger.log(level, new String(codePoints, 0, index), e);
        }
    }
}
