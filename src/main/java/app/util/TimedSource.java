/*
 * Wraps an InnerStream so that each read and close runs under a Timeout. Every call first enters
 * the timeout, runs the delegate, and then reports to throwIfTimedOut: true when the delegate
 * returned normally, false when anything escaped. Along the way, IOExceptions pass through the
 * timeout's intercept.
 */
package app.util;

import java.io.IOException;

public class TimedSource implements InnerStream {
    public final Timeout timeout;
    public final InnerStream source;

    public TimedSource(Timeout timeout, InnerStream source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        // The timeout is entered before the delegate call so the read is covered from its start.
        this.timeout.enter();

        long bytesRead;
        try {
            try {
                bytesRead = this.source.read(sink, byteCount);
            } catch (IOException exception) {
                // intercept may replace or wrap the IOException, and whatever it returns is caught
                // again by the outer handler below.
                throw this.timeout.intercept(exception);
            }
        } catch (Throwable throwable) {
            this.timeout.throwIfTimedOut(false);
            // Java's precise rethrow lets this Throwable be rethrown without widening the method's
            // throws clause beyond IOException and unchecked exceptions.
            throw throwable;
        }

        // This is reached only when the read returned normally, and bytesRead is returned after
        // this check.
        this.timeout.throwIfTimedOut(true);
        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        // close follows the same enter, intercept and report sequence as read.
        this.timeout.enter();

        try {
            try {
                this.source.close();
            } catch (IOException exception) {
                throw this.timeout.intercept(exception);
            }
        } catch (Throwable throwable) {
            this.timeout.throwIfTimedOut(false);
            throw throwable;
        }

        this.timeout.throwIfTimedOut(true);
    }

    @Override
    public Timeout3 timeout() {
        // The Timeout field is returned as a Timeout3, which requires Timeout to be assignable to
        // Timeout3.
        return this.timeout;
    }

    @Override
    public String toString() {
        // The text is built from a prefix, the source's string form and a suffix.
        StringBuilder builder = new StringBuilder();
        short prefixKey = (short) (AppSeedSource.getSeed() ^ -26691);
        int[] prefix = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            GlyphShift shift = GlyphShift.of(codePoint);
            prefix[prefixLength] = shift.fromOffset(shift.toOffset(codePoint) - (prefixKey + prefixKey + prefixKey + prefixLength));
            prefixLength++;
        }
        StringBuilder withSource = builder.append(new String(prefix, 0, prefixLength)).append(this.source);
        short suffixKey = (short) (ConfigSeedSource.getSeed() ^ -22498);
        int[] suffix = new int["".length()];
        CodePointReader suffixReader = new CodePointReader("");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            GlyphShift shift = GlyphShift.of(codePoint);
            suffix[suffixLength] = shift.fromOffset(shift.toOffset(codePoint) - (suffixKey + suffixLength));
            suffixLength++;
        }
        return withSource.append(new String(suffix, 0, suffixLength)).toString();
    }
}
