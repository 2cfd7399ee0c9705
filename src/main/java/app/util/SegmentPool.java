package app.util;

/** A pool of unused segments, so that buffers don't allocate and zero-fill a new array for each one. */
public final class SegmentPool {

    /** The most bytes the pool keeps: 8 segments. */
    public static final long MAX_SIZE = 64 * 1024;

    public static BufferSegment next;
    public static long byteCount;

    private SegmentPool() {
    }

    public static BufferSegment take() {
        synchronized (SegmentPool.class) {
            if (next != null) {
                BufferSegment result = next;
                next = result.next;
                result.next = null;
                byteCount -= BufferSegment.SIZE;
                return result;
            }
        }
        return new BufferSegment();
    }

    public static void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        if (segment.shared) return;
        synchronized (SegmentPool.class) {
            if (byteCount + BufferSegment.SIZE > MAX_SIZE) return;
            byteCount += BufferSegment.SIZE;
            segment.next = next;
            segment.pos = segment.limit = 0;
            next = segment;
        }
    }
}
