/*
 * Holds one block of bytes in a circular, doubly linked list of segments. The readable bytes are
 * data[pos, limit). shared means another segment may read the same array, and owner means this
 * segment may append to it. split, compact and writeTo move bytes between neighbours, and
 * SegmentPool supplies and takes back segments.
 */
package app.util;

import javax.annotation.Nullable;

public final class BufferSegment {
    public static final int SHARE_MINIMUM = 1024;
    public static final int SIZE = 8192;
    public final byte[] data;
    public boolean owner;
    public BufferSegment prev;
    public int limit;
    public BufferSegment next;
    public int pos;
    public boolean shared;

    /**
     * A fresh segment owns a new array of SIZE bytes, with pos and limit both 0.
     */
    public BufferSegment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    // Returns a segment that reads the same bytes without owning them
    public final BufferSegment share() {
        // The source is marked shared too, so that writeTo will not shift bytes that the new view
        // still reads.
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true, false);
    }

    public final BufferSegment unsharedCopy() {
        // Cloning gives a private array, so the copy can own it and is not shared.
        return new BufferSegment((byte[]) this.data.clone(), this.pos, this.limit, false, true);
    }

    // Unlinks this segment from the circular list and returns its successor, or null if it was alone
    @Nullable
    public final BufferSegment pop() {
        // The segment must be linked. With null neighbours the next two lines throw
        // NullPointerException.
        BufferSegment result = this.next != this ? this.next : null;
        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    // Links the given segment right after this one
    public final BufferSegment push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }

    /**
     * Splits off the first byteCount readable bytes into a new segment placed just before this
     * one. For byteCount 1024 (SHARE_MINIMUM) or more, the array is shared, not copied. For
     * example, pos 0, limit 3000 and split(1500) give a prefix covering 0 to 1500, and this
     * segment's pos becomes 1500.
     */
    public final BufferSegment split(int byteCount) {
        BufferSegment prefix;
        if (byteCount <= 0 || byteCount > this.limit - this.pos) {
            throw new IllegalArgumentException();
        }
        if (byteCount >= 1024) {
            prefix = share();
        } else {
            prefix = SegmentPool.take();
            System.arraycopy(this.data, this.pos, prefix.data, 0, byteCount);
        }
        prefix.limit = prefix.pos + byteCount;
        this.pos = byteCount + this.pos;
        this.prev.push(prefix);
        return prefix;
    }

    // Moves this segment's bytes into the previous one when they fit, then recycles this segment
    public final void compact() {
        if (this.prev == this) {
            throw new IllegalStateException();
        } else if (this.prev.owner) {
            int byteCount = this.limit - this.pos;
            // The free room is the space after limit plus, when prev is not shared, the space
            // before pos, which writeTo can reclaim by shifting. For example, an unshared prev
            // with pos 100 and limit 8000 can take 292 bytes.
            if (byteCount <= (SIZE - this.prev.limit) + (this.prev.shared ? 0 : this.prev.pos)) {
                writeTo(this.prev, byteCount);
                pop();
                SegmentPool.recycle(this);
            }
        }
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        }
        // When the tail has too little room, the unread bytes are moved to index 0. This is
        // refused if the sink is shared, since others read those positions, or if the bytes still
        // would not fit.
        if (sink.limit + byteCount > SIZE) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            } else if ((sink.limit + byteCount) - sink.pos > SIZE) {
                throw new IllegalArgumentException();
            } else {
                System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
        }
        // The copied bytes are used up from this segment by advancing its pos.
        System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
        sink.limit = sink.limit + byteCount;
        this.pos = this.pos + byteCount;
    }
}
