/*
 * Implements the write side of a stream on top of a FrameWriter and a FlowController that
 * subclasses supply through frameWriter() and getSettings(). Headers, data frames, trailers and
 * cancellation are handed to the FrameWriter, while the listener and the credential go to the
 * FlowController. Two flags tie the calls together: writeHeaders sets headersSent, and close uses
 * trailersSent so it runs only once and passes headersSent on, so the writer knows whether headers
 * already went out. The constructor builds a FrameHandler around this object, the buffer and the
 * tag, and getDelegate returns it.
 */
package app.util;

public abstract class AbstractStream extends StreamWriterImpl implements ErrorHandler4, ParseListener {
    /**
     * Set true by writeHeaders before the writer is called and never reset; close forwards it to
     * writeTrailers.
     */
    public boolean headersSent;
    public final InterceptorChain streamTag;
    /**
     * Guards close, so status reporting and trailer writing happen at most once per stream.
     */
    public boolean trailersSent;
    public final FrameHandler frameHandler;

    public abstract FrameWriter frameWriter();

    public AbstractStream(ElementProvider buffer, InterceptorChain tag) {
        // Each character of the source string is shifted by twice the key plus its index, which
        // builds the message checkNotNull uses when tag is null.
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff956a);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            iArr[i] = decoder.decodeValue((key + key) + i + decoder.encodeValue(ch));
            i++;
        }
        this.streamTag = Preconditions6.checkNotNull(tag, new String(iArr, 0, i));
        // The tag is checked first, so a null tag fails before any FrameHandler is built.
        this.frameHandler = new FrameHandler(this, buffer, tag);
    }

    @Override
    public final FrameHandler getDelegate() {
        return this.frameHandler;
    }

    @Override
    public final void writeHeaders(HeaderSink headers) {
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffac3b);
        short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffeec4);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            iArr[i] = decoder.decodeValue(((key + i) + decoder.encodeValue(ch)) + key2);
            i++;
        }
        Preconditions6.checkNotNull(headers, new String(iArr, 0, i));
        // The flag is set before the write, so it stays true even if the writer throws.
        this.headersSent = true;
        frameWriter().writeHeaders(headers);
    }

    @Override
    public final void onStateChanged(ByteSink frame, boolean endOfStream, boolean withFlush, int messageCount) {
        FrameWriter frameWriter = frameWriter();
        // A frame that ends the stream is written without a flush; for example endOfStream=true
        // with withFlush=true reaches the writer as withFlush=false.
        if (endOfStream) {
            withFlush = false;
        }
        frameWriter.writeFrame(frame, withFlush, messageCount);
    }

    @Override
    public final void close(ErrorReporter2 reason, HeaderSink trailers) {
        short key = (short) (HashSeed.seed() ^ 0xffffe088);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            int encodeValue = decoder.encodeValue(ch);
            short[] table = KeyTable.table;
            // Because + binds tighter than ^, each value is reduced by table[i mod length] ^ (key
            // + i); the index wraps, so the key table repeats over longer input.
            iArr[i] = decoder.decodeValue(encodeValue - (table[i % table.length] ^ key + i));
            i++;
        }
        Preconditions6.checkNotNull(reason, new String(iArr, 0, i));
        short key2 = (short) (BuildSeedSource.nextInt() ^ 0xffffa2b8);
        int[] iArr2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i3 = 0;
        while (cursor2.hasNext()) {
            int ch2 = cursor2.nextChar();
            CharDecoder decoder2 = CharDecoder.kindOf(ch2);
            int encodeValue2 = decoder2.encodeValue(ch2);
            short[] table2 = KeyTable.table;
            // By the same precedence this adds table[i mod length] ^ (key2 + key2 + i) to each
            // value.
            iArr2[i3] = decoder2.decodeValue((table2[i3 % table2.length] ^ key2 + key2 + i3) + encodeValue2);
            i3++;
        }
        Preconditions6.checkNotNull(trailers, new String(iArr2, 0, i3));
        // A second close is ignored, even with a different status or different trailers.
        if (!this.trailersSent) {
            this.trailersSent = true;
            // Order matters: the delegate is closed, the status is written into the trailers and
            // reported to the FlowController, and only then are the trailers written along with
            // the headersSent flag.
            closeDelegate();
            sendPseudoHeaders(trailers, reason);
            FlowController.reportStatus(getSettings(), reason);
            frameWriter().writeTrailers(trailers, this.headersSent, reason);
        }
    }

    private void sendPseudoHeaders(HeaderSink headers, ErrorReporter2 status) {
        // Existing status and message entries are dropped first, so the trailers carry only this
        // status; a status with a null description leaves just the status entry.
        headers.removeIf(HeaderNames.STATUS);
        headers.removeIf(HeaderNames.MESSAGE);
        headers.put(HeaderNames.STATUS, status);
        if (status.getDescription() != null) {
            headers.put(HeaderNames.MESSAGE, status.getDescription());
        }
    }

    @Override
    public final void cancel(ErrorReporter2 cause) {
        frameWriter().cancel(cause);
    }

    @Override
    public final boolean isClosed2() {
        return super.isClosed2();
    }

    @Override
    public final void setAuthCredential(AuthCredential2 password) {
        FlowController settings = getSettings();
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffdacb);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            iArr[i] = decoder.decodeValue((key + key + key + i) + decoder.encodeValue(ch));
            i++;
        }
        // password is null-checked before it reaches applyCredential, with a message built by the
        // loop above.
        settings.applyCredential(Preconditions6.checkNotNull(password, new String(iArr, 0, i)));
    }

    @Override
    public StreamAttributes getAttributes() {
        return StreamAttributes.DEFAULT;
    }

    @Override
    public final void setListener(StreamListener listener) {
        getSettings().setListener(listener);
    }

    @Override
    public InterceptorChain getTag() {
        return this.streamTag;
    }

    @Override
    public abstract FlowController getSettings();

    @Override
    public String getLabel() {
        return null;
    }
}
