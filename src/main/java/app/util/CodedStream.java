/*
 * Reads compressed bytes from a buffered source and inflates them into a sink buffer, one segment
 * at a time. Each read first calls refill, which hands the inflater the source's head segment only
 * when the inflater asks for input; it then inflates into the sink's writable tail segment.
 * bufferBytesHeldByInflater records how much of that segment was handed over. releaseInflatedBytes
 * can then skip exactly the consumed part, because the source is not advanced before that. close
 * ends the inflater and closes the source once.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** A source that inflates (decompresses) DEFLATE data read from another source. */
public final class CodedStream implements InnerStream {

    public final Buffer2 source;
    public final Inflater inflater;
    /** Compressed bytes handed to the inflater and not yet consumed by it. */
    public int bufferBytesHeldByInflater;
    public boolean closed;

    public CodedStream(Buffer2 source, Inflater inflater) {
        if (source == null) throw new IllegalArgumentException("source == null");
        if (inflater == null) throw new IllegalArgumentException("inflater == null");
        this.source = source;
        this.inflater = inflater;
    }

    public CodedStream(InnerStream source, Inflater inflater) {
        this(Streams2.wrapReader(source), inflater);
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        // Reading zero bytes returns 0 without touching the source or the inflater.
        if (byteCount == 0) return 0;
        while (true) {
            boolean sourceExhausted = refill();
            try {
                BufferSegment tail = sink.writableSegment(1);
                // Bounded by the caller's count and by the free room in the tail segment, so one
                // call writes into one segment only.
                int toRead = (int) Math.min(byteCount, BufferSegment.SIZE - tail.limit);
                int bytesInflated = inflater.inflate(tail.data, tail.limit, toRead);
                // Returns as soon as any bytes come out, so a read may deliver fewer than
                // byteCount.
                if (bytesInflated > 0) {
                    tail.limit += bytesInflated;
                    sink.size += bytesInflated;
                    return bytesInflated;
                }
                // End of the compressed data, or a preset dictionary is needed. In either case,
                // consume what the inflater used, give back the tail segment if nothing was
                // written into it, and report -1.
                if (inflater.finished() || inflater.needsDictionary()) {
                    releaseInflatedBytes();
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }
                    return -1;
                }
                // No output, not finished, and nothing left to feed means the data ended
                // mid-stream; otherwise the loop refills and tries again.
                if (sourceExhausted) throw new EOFException("source exhausted prematurely");
            } catch (DataFormatException e) {
                throw new IOException(e);
            }
        }
    }

    /** {@link #refill} under the name the SPDY header-block reader calls when a block is done. */
    public boolean drain() throws IOException {
        return refill();
    }

    /** Hands more compressed bytes to the inflater if it needs them; true if the source is exhausted. */
    public boolean refill() throws IOException {
        // While the inflater still holds input, nothing new is fed and the source's head is not
        // read again.
        if (!inflater.needsInput()) return false;
        releaseInflatedBytes();
        // Input is only replaced once it is used up, so after releasing nothing may remain in the
        // inflater.
        if (inflater.getRemaining() != 0) throw new IllegalStateException("?");
        if (source.exhausted()) return true;
        BufferSegment head = source.buffer().head;
        bufferBytesHeldByInflater = head.limit - head.pos;
        // The inflater reads the source's segment in place; those bytes stay in the source until
        // releaseInflatedBytes skips them.
        inflater.setInput(head.data, head.pos, bufferBytesHeldByInflater);
        return false;
    }

    private void releaseInflatedBytes() throws IOException {
        if (bufferBytesHeldByInflater == 0) return;
        // Consumed bytes are those handed over minus those still held: 100 handed over with 30
        // remaining skips 70 and leaves the counter at 30.
        int toRelease = bufferBytesHeldByInflater - inflater.getRemaining();
        bufferBytesHeldByInflater -= toRelease;
        source.skip(toRelease);
    }

    @Override
    public Timeout3 timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing, so inflater.end and source.close run once.
        if (closed) return;
        inflater.end();
        closed = true;
        source.close();
    }
}
