/*
 * Adapts a StreamDecoder and an AbstractChannel, both supplied by subclasses, to the StreamWriter2
 * interface. Every method fetches its target again through getDelegate or getSettings and forwards
 * to it. Stream-related calls go to the decoder, and buffer size, code, the write check and finish
 * go to the channel. setInput and flush skip the decoder once it reports closed.
 */
package app.util;

import java.io.InputStream;

public abstract class AbstractStreamSink implements StreamWriter2 {
    /**
     * Called again on every forwarding call, including twice inside setInput and flush, so the
     * closed check and the following call reach the same object only if this returns one stable
     * instance.
     */
    public abstract StreamDecoder getDelegate();

    public abstract AbstractChannel getSettings();

    @Override
    public final void setAutoFlush(boolean z) {
        getDelegate().setCacheable(z);
    }

    @Override
    public final void setBufferSize(int i) {
        AbstractChannel.dispatchFrom(getSettings(), i);
    }

    @Override
    public final void setInput(InputStream inputStream) {
        // Builds the message for the null check one code point at a time, shifting each code by
        // the seed-derived value XOR its position.
        short s = (short) (MaskSource.getSeed() ^ 0xffff8919);
        int[] iArr = new int["".length()];
        AppUtils codePoints = new AppUtils("");
        int i = 0;
        while (codePoints.hasMore()) {
            int codePoint = codePoints.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            iArr[i] = codec.app(codec.codeOf(codePoint) - (s ^ i));
            i++;
        }
        // Runs before the closed test, so a null argument is checked even when the decoder is
        // already closed.
        Preconditions6.checkNotNull(inputStream, new String(iArr, 0, i));
        try {
            if (!getDelegate().isClosed()) {
                getDelegate().setInputStream(inputStream);
            }
        } finally {
            // Closes the caller's stream in every case: after a hand-over, when the decoder was
            // closed, or when setInputStream throws. The decoder must therefore finish with the
            // stream inside setInputStream.
            ArgumentUtils.closeQuietly(inputStream);
        }
    }

    @Override
    public final void flush() {
        // A flush on a closed decoder is dropped instead of forwarded.
        if (!getDelegate().isClosed()) {
            getDelegate().flush();
        }
    }

    public final void close() {
        getDelegate().close();
    }

    @Override
    public final void setListener(StreamWrapper streamWrapper) {
        StreamDecoder streamDecoder = getDelegate();
        short s = (short) (MaskSource.getSeed() ^ 0xffffac15);
        short s1 = (short) (MaskSource.getSeed() ^ 0xffffadc8);
        int[] iArr = new int["".length()];
        AppUtils codePoints = new AppUtils("");
        int i = 0;
        while (codePoints.hasMore()) {
            int codePoint = codePoints.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            int code = codec.codeOf(codePoint);
            short[] table = ShortTable.table;
            // Operator precedence makes this the table entry at position mod table length XOR
            // (position times s1 plus s).
            iArr[i] = codec.app(code - (table[i % table.length] ^ i * s1 + s));
            i++;
        }
        streamDecoder.setCallback(Preconditions6.checkNotNull(streamWrapper, new String(iArr, 0, i)));
    }

    @Override
    public boolean isClosed2() {
        return AbstractChannel.canWrite(getSettings());
    }

    public final void setCode(int i) {
        AbstractChannel.addPendingFrom(getSettings(), i);
    }

    @Override
    public void finish() {
        getSettings().resume();
    }
}
