/*
 * Timeout whose expiry closes the wrapped socket, which makes blocked reads and writes on it fail.
 * Failures while closing are logged at WARNING instead of being thrown. newTimeoutException builds
 * a SocketTimeoutException and chains the given cause when there is one.
 */
package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import javax.annotation.Nullable;

public final class SocketTimeoutWrapper extends Timeout {
    public final Socket socket;

    public SocketTimeoutWrapper(Socket socket) {
        super();
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(@Nullable IOException cause) {
        InterruptedIOException ioe = new SocketTimeoutException(JarVerifier.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffff92da)));
        // With a null cause, the exception is returned without a cause.
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    public void timedOut() {
        short s = (short) (SeedGenerator.getSeed() ^ 0xffffb554);
        short s2 = (short) (SeedGenerator.getSeed() ^ 0xffffa1d5);
        // Decode the log message prefix
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            decoded[i] = category.decodeValue((i * s2 ^ s) + category.encodeValue(ch));
            i++;
        }
        // The log prefix, to which the socket is appended in both warning messages below.
        String s3 = new String(decoded, 0, i);
        try {
            socket.close();
        } catch (Exception e) {
            // Any Exception from close is logged, not rethrown, so the timeout handler itself
            // never fails on it.
            Streams2.LOGGER.log(Level.WARNING, s3 + socket, e);
        } catch (AssertionError e2) {
            // An AssertionError from close is rethrown unless Streams2.isIoFailure classifies it
            // as an I/O failure; in that case it is logged like an Exception.
            if (!Streams2.isIoFailure(e2)) {
                throw e2;
            }
            Streams2.LOGGER.log(Level.WARNING, s3 + socket, e2);
        }
    }
}
