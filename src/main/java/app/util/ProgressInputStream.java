/*
 * Wraps an InputStream, counts the bytes that pass through it, and after every read or skip first
 * enforces a byte limit, then reports newly consumed bytes to an InterceptorChain. mark and reset
 * save and restore the count along with the stream position, so re-read bytes count once toward
 * the limit and are not reported again.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream implementation that updates
 * listener with new values as it is being read
 * and fails once more than the limit has been read.
 */
public final class ProgressInputStream extends FilterInputStream {
    public final int limit;
    /**
     * Bytes consumed so far; moved back to markCount on reset.
     */
    public long count;
    public final InterceptorChain listener;
    /**
     * Highest count already reported; progress is only reported beyond this point.
     */
    public long lastReported;
    public long markCount = -1;

    public ProgressInputStream(InputStream inputStream, int limit, InterceptorChain listener) {
        super(inputStream);
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        // End of stream (-1) leaves the count unchanged but still runs the limit check and report.
        if (b != -1) {
            count++;
        }
        checkLimit();
        reportProgress();

        return b;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        int bytesRead = in.read(bytes, offset, length);
        if (bytesRead != -1) {
            count += bytesRead;
        }
        checkLimit();
        reportProgress();
        return bytesRead;
    }

    @Override
    public long skip(long n) throws IOException {
        // The count uses what the underlying stream actually skipped, which may be less than
        // requested.
        n = in.skip(n);
        count += n;
        checkLimit();
        reportProgress();

        return n;
    }

    @Override
    public synchronized void mark(int readLimit) {
        in.mark(readLimit);
        markCount = count;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException(CryptoUtils.decodeWithKeyTable("", (short)
                    (KeyProviderE.nextKey() ^ 0x1C2E), (short) (KeyProviderE.nextKey() ^ 0x57E2)));
        }

        // No mark has been taken on this wrapper yet; markCount starts at -1.
        if (markCount == -1) {

            final String h_t = "";
            final short key_t = (short) (XorShiftState.seedValue() ^ 0xFFFFBCE9);

            final StringBuilder builder_t = new StringBuilder(h_t.length());
            int __t = 0;

            final CharCursor cursor_t = new CharCursor(h_t);
            while (cursor_t.hasNext()) {
                final int c = cursor_t.nextChar();
                final CharDecoder decoder_t = CharDecoder.kindOf(c);
                final int decoded = decoder_t.encodeValue(c);
                builder_t.appendCodePoint(decoder_t.decodeValue((key_t + __t) + decoded));
                __t++;
            }

            final String hl_t = builder_t.toString();

            throw new IOException(hl_t);
        }
        in.reset();
        // Restores the count to the mark so bytes read again are not counted twice.
        count = markCount;
    }

    private void reportProgress() {
        // Example: mark at 40, read to 100, reset and read 30 more: count is 70, below
        // lastReported 100, so nothing is reported until count passes 100.
        if (count > lastReported) {
            listener.onCompleteBytes(count - lastReported);
            lastReported = count;
        }
    }

    private void checkLimit() {
        // A count equal to limit is allowed; the exception comes after the bytes that crossed the
        // limit were already read.
        if (count > limit) {
            throw ErrorReporter2.FAILED_PRECONDITION.withDescription(
                    String.format(SeedDecoder.decodeWithSeeds("", (short) (KeyProviderE.nextKey() ^ 0x3AE4),
                                    (short) (KeyProviderE.nextKey() ^ 0x6CB4)),
                            limit)).asRuntimeException();
        }
    }
}
