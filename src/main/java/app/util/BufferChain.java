/*
 * A readable byte source made of a queue of segment readers, with size holding the total unread
 * bytes across them. Reads, skips, buffer copies and stream writes all go through drain, which
 * takes bytes from the head segment with a shared operation object and moves past each head once
 * it is empty. After mark, spent segments are parked in the marks queue instead of being closed,
 * so reset can push them back in front in their old order. Appending another BufferChain moves all
 * its segments here and leaves it empty and closed.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.annotation.Nullable;

public class BufferChain extends AbstractByteReader {
    /**
     * Shared stateless operations; each reads a count of bytes from one segment into the sink
     * argument and returns the updated offset.
     */
    public static final ValueReader<OutputStream> writeToOp = new StreamWriter();
    public static final IndexedReducer<Void> readByteOp = new UnsignedByteDecoder();
    public static final IndexedReducer<Void> skipOp = new VoidVisitor();
    public static final IndexedReducer<byte[]> readBytesOp = new ByteArrayWriter();
    public static final IndexedReducer<ByteBuffer> readBufferOp = new ByteBufferEncoder();
    /**
     * Unread segments in order; the head is always the one read next.
     */
    public final Deque<ByteReader> segments;
    /**
     * While true, segments that are used up go to marks instead of being closed.
     */
    public boolean marked;
    public Deque<ByteReader> marks;
    /**
     * Sum of the segments' position() values, which this class treats as each segment's remaining
     * byte count.
     */
    public int size;

    public BufferChain() {
        this.segments = new ArrayDeque();
    }

    public BufferChain(int size) {
        this.segments = new ArrayDeque(size);
    }

    public void append(ByteReader readable) {
        // A chain that is marked but empty has no head to mark yet, so the newly added head is
        // marked here to make a later reset return to its start.
        boolean wasEmpty = this.marked && this.segments.isEmpty();
        addSegment(readable);
        if (wasEmpty) {
            this.segments.peek().mark();
        }
    }

    private void addSegment(ByteReader readable) {
        if (!(readable instanceof BufferChain)) {
            this.segments.add(readable);
            this.size += readable.position();
            return;
        }
        BufferChain other = (BufferChain) readable;
        while (!other.segments.isEmpty()) {
            ByteReader next = other.segments.remove();
            this.segments.add(next);
        }
        // The other chain's size is zeroed and its queue is already empty, so its close releases
        // none of the moved segments.
        this.size += other.size;
        other.size = 0;
        other.close();
    }

    @Override
    public int position() {
        return this.size;
    }

    @Override
    public int readUnsignedByte() {
        // The byte value comes back as drain's result, because each op's return value replaces the
        // offset.
        return drainQuietly(readByteOp, 1, null, 0);
    }

    @Override
    public void skip(int count) {
        drainQuietly(skipOp, count, null, 0);
    }

    @Override
    public void readFully(byte[] sink, int offset, int byteCount) {
        drainQuietly(readBytesOp, byteCount, sink, offset);
    }

    @Override
    public void putBuffer(ByteBuffer buffer) {
        drainQuietly(readBufferOp, buffer.remaining(), buffer, 0);
    }

    @Override
    public void writeTo(OutputStream os, int byteCount) throws IOException {
        drain(writeToOp, byteCount, os, 0);
    }

    @Override
    public ByteReader slice(int byteCount) {
        BufferChain copy = null;
        // A zero or negative count returns an empty reader and leaves size untouched.
        if (byteCount <= 0) {
            return ByteSources.empty();
        }
        checkReadable(byteCount);
        // checkReadable has confirmed the bytes exist, so size is reduced for all of them before
        // slicing.
        this.size -= byteCount;
        ByteReader result = null;
        int i = byteCount;
        while (true) {
            ByteReader head = this.segments.peek();
            ByteReader slice = null;
            int cnt = head.position();
            // Example: asking for 10 bytes with heads of 4 and 20 takes the whole 4 first (i
            // becomes 6), then slices 6 bytes from the 20-byte head.
            if (cnt > i) {
                slice = head.slice(i);
                i = 0;
            } else {
                // While marked, the whole head is sliced and then parked in marks so reset can
                // rewind it, rather than being polled away.
                if (this.marked) {
                    slice = head.slice(cnt);
                    advanceHead();
                } else {
                    slice = this.segments.poll();
                }
                i -= cnt;
            }
            if (result == null) {
                result = slice;
            } else {
                if (copy == null) {
                    // Capacity is 2 when this slice completed the request, otherwise the remaining
                    // segment count plus 2, capped at 16.
                    copy = new BufferChain(i != 0 ? Math.min(this.segments.size() + 2, 16) : 2);
                    copy.append(result);
                    result = copy;
                }
                copy.append(slice);
            }
            if (i <= 0) {
                return result;
            }
        }
    }

    @Override
    public boolean markSupported() {
        // An empty chain reports true.
        for (ByteReader node : this.segments) {
            if (!node.markSupported()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void mark() {
        ByteReader head;
        if (this.marks == null) {
            this.marks = new ArrayDeque(Math.min(this.segments.size(), 16));
        }
        // A new mark closes the segments kept for the previous mark, since they can no longer be
        // reset to.
        while (!this.marks.isEmpty()) {
            this.marks.remove().close();
        }
        this.marked = true;
        if (!this.segments.isEmpty() && (head = this.segments.peek()) != null) {
            head.mark();
        }
    }

    @Override
    public void reset() {
        ByteReader head;
        if (!this.marked) {
            throw new InvalidMarkException();
        }
        // The head is rewound to its own mark, and size grows by the bytes that became readable
        // again.
        if (!this.segments.isEmpty() && (head = this.segments.peek()) != null) {
            int oldPosition = head.position();
            head.reset();
            this.size += head.position() - oldPosition;
        }
        while (true) {
            // pollLast with addFirst puts parked segments back newest first, so the chain regains
            // its original order.
            ByteReader segment = this.marks.pollLast();
            if (segment == null) {
                return;
            }
            segment.reset();
            this.segments.addFirst(segment);
            this.size += segment.position();
        }
    }

    @Override
    public boolean isReadOnly() {
        for (ByteReader node : this.segments) {
            if (!node.isReadOnly()) {
                return false;
            }
        }
        return true;
    }

    @Override
    @Nullable
    public ByteBuffer toByteBuffer() {
        // Returns null when empty; otherwise only the head's buffer, not the whole chain's bytes.
        if (this.segments.isEmpty()) {
            return null;
        }
        return this.segments.peek().toByteBuffer();
    }

    @Override
    public void close() {
        while (!this.segments.isEmpty()) {
            ByteReader node = this.segments.remove();
            node.close();
        }
        if (this.marks != null) {
            while (!this.marks.isEmpty()) {
                ByteReader node2 = this.marks.remove();
                node2.close();
            }
        }
    }

    /**
     * drain checks readability before reading; the error after the loop is reached only if the
     * segments hold fewer bytes than size claims.
     */
    private <T> int drain(ValueReader<T> op, int byteCount, T sink, int offset) throws IOException {
        checkReadable(byteCount);
        if (!this.segments.isEmpty()) {
            // An empty head is dropped first so the loop starts on a segment with data.
            discardEmptyHead();
        }
        while (byteCount > 0 && !this.segments.isEmpty()) {
            ByteReader head = this.segments.peek();
            int readable = Math.min(byteCount, head.position());
            // The offset returned by op is passed to the next segment, so bytes from consecutive
            // segments land at consecutive sink positions.
            offset = op.readValue(head, readable, sink, offset);
            byteCount -= readable;
            this.size -= readable;
            discardEmptyHead();
        }
        if (byteCount > 0) {
            short key = (short) (RandomBits.getSeed() ^ 0x1baf);
            short shift = (short) (RandomBits.getSeed() ^ 0x2bea);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) + shift);
                length++;
            }
            throw new AssertionError(new String(chars, 0, length));
        }
        return offset;
    }

    private <T> int drainQuietly(IndexedReducer<T> op, int byteCount, T sink, int offset) {
        try {
            return drain(op, byteCount, sink, offset);
        } catch (IOException e) {
            // Only the stream op declares IOException, so any IOException from the other ops
            // becomes an AssertionError.
            throw new AssertionError(e);
        }
    }

    private void discardEmptyHead() {
        ByteReader head = this.segments.peek();
        if (head.position() == 0) {
            advanceHead();
        }
    }

    private void advanceHead() {
        if (this.marked) {
            // marks is non-null here because mark creates it before setting marked.
            this.marks.add(this.segments.remove());
            ByteReader head = this.segments.peek();
            if (head != null) {
                head.mark();
                return;
            }
            return;
        }
        ByteReader head2 = this.segments.remove();
        head2.close();
    }
}
