/*
 * Byte string that refers to the segment arrays of a Buffer3 instead of copying them into one
 * array. The constructor records each segment's array, its cumulative end offset and its physical
 * start, and marks each segment shared. getByte, rangeEquals, rangeEqualsBytes, hashCode and the
 * write methods read those tables directly. Text, hashing, substring and search methods first
 * flatten everything into a new ByteString2 through asByteString.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class SegmentedByteString extends ByteString2 {
    /**
     * Each entry is the data array of one buffer segment; several logical bytes ranges may share
     * an array with the source buffer.
     */
    public final transient byte[][] segments;
    // First half: cumulative end offsets; second half: start position inside each segment
    public final transient int[] segmentOffsets;

    /**
     * byteCount must fit within buffer.size. A first pass counts the segments needed to cover
     * byteCount bytes, and a second pass fills both tables.
     */
    public SegmentedByteString(Buffer3 buffer, int byteCount) {
        super(null);
        BufferUtil.checkOffsetAndCount(buffer.size, 0L, byteCount);
        BufferSegment head = buffer.head;
        int end = 0;
        int segmentCount = 0;
        int pos = 0;
        while (pos < byteCount) {
            // An empty segment inside the range is treated as an internal error and raises
            // AssertionError.
            if (head.limit != head.pos) {
                pos += head.limit - head.pos;
                segmentCount++;
                head = head.next;
            } else {
                short seedValue = (short) (DeviceSeedSource.seed() ^ 0x4762);
                int[] iArr = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int i = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    iArr[i] = mapper.fromCode((seedValue + seedValue) + i + mapper.codeOf(codePoint));
                    i++;
                }
                String str = new String(iArr, 0, i);
                throw new AssertionError(str);
            }
        }
        // Example: segments holding 5 and 8 bytes with byteCount 10 give segmentCount 2 and
        // offsets [5, 10, pos0, pos1]; the second end is clamped from 13 to 10.
        this.segments = new byte[segmentCount][];
        this.segmentOffsets = new int[segmentCount * 2];
        BufferSegment s = buffer.head;
        int pos2 = 0;
        int i2 = 0;
        while (pos2 < byteCount) {
            this.segments[i2] = s.data;
            pos2 += s.limit - s.pos;
            if (pos2 > byteCount) {
                pos2 = byteCount;
            }
            this.segmentOffsets[i2] = pos2;
            this.segmentOffsets[this.segments.length + i2] = s.pos;
            // Flags the segment as shared, since this object now refers to its data array.
            s.shared = true;
            i2++;
            s = s.next;
        }
    }

    @Override
    public String utf8() {
        return asByteString().utf8();
    }

    @Override
    public String string(Charset charset) {
        return asByteString().string(charset);
    }

    @Override
    public String base64() {
        return asByteString().base64();
    }

    @Override
    public String base64Url() {
        return asByteString().base64Url();
    }

    @Override
    public ByteString2 md5() {
        return asByteString().md5();
    }

    @Override
    public ByteString2 sha1() {
        return asByteString().sha1();
    }

    @Override
    public ByteString2 sha256() {
        return asByteString().sha256();
    }

    @Override
    public ByteString2 sha512() {
        return asByteString().sha512();
    }

    @Override
    public ByteString2 toAsciiLowercase() {
        return asByteString().toAsciiLowercase();
    }

    @Override
    public ByteString2 hmacSha1(ByteString2 separator) {
        return asByteString().hmacSha1(separator);
    }

    @Override
    public ByteString2 hmacSha256(ByteString2 other) {
        return asByteString().hmacSha256(other);
    }

    @Override
    public String hex() {
        return asByteString().hex();
    }

    @Override
    public ByteString2 substringFrom(int beginIndex) {
        return asByteString().substringFrom(beginIndex);
    }

    @Override
    public ByteString2 substring(int beginIndex, int endIndex) {
        return asByteString().substring(beginIndex, endIndex);
    }

    @Override
    public byte getByte(int pos) {
        // The last cumulative offset is the total size, so pos must be in the range 0 to size
        // minus 1.
        BufferUtil.checkOffsetAndCount(this.segmentOffsets[this.segments.length - 1], pos, 1L);
        int segment = segmentIndex(pos);
        // segmentPos is the logical offset where this segment begins. Subtracting it and adding
        // the segment's physical start gives the index into its array.
        int segmentPos = segment == 0 ? 0 : this.segmentOffsets[segment - 1];
        int segmentOffset = this.segmentOffsets[this.segments.length + segment];
        return this.segments[segment][(pos - segmentPos) + segmentOffset];
    }

    /**
     * Finds the first segment whose end offset is greater than pos by searching for pos + 1 among
     * the end offsets. An exact hit means pos is that segment's last byte, and a miss gives the
     * insertion point as i ^ -1. Example: with ends [5, 10], pos 4 finds 5 at index 0, and pos 5
     * searches for 6, misses, and gets insertion point 1.
     */
    private int segmentIndex(int pos) {
        int i = Arrays.binarySearch(this.segmentOffsets, 0, this.segments.length, pos + 1);
        return i >= 0 ? i : i ^ (-1);
    }

    @Override
    public int size() {
        return this.segmentOffsets[this.segments.length - 1];
    }

    @Override
    public byte[] toByteArray() {
        // Each segment contributes its end offset minus the previous end offset, copied from its
        // physical start.
        byte[] result = new byte[this.segmentOffsets[this.segments.length - 1]];
        int map = 0;
        int segmentCount = this.segments.length;
        for (int i = 0; i < segmentCount; i++) {
            int segmentOffset = this.segmentOffsets[segmentCount + i];
            int nextSegmentOffset = this.segmentOffsets[i];
            System.arraycopy(this.segments[i], segmentOffset, result, map, nextSegmentOffset - map);
            map = nextSegmentOffset;
        }
        return result;
    }

    @Override
    public ByteBuffer asByteBuffer() {
        return ByteBuffer.wrap(toByteArray()).asReadOnlyBuffer();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // A null stream raises IllegalArgumentException before anything is written.
        if (out == null) {
            short seed = (short) (KeyProviderC.seed() ^ 0xffff938c);
            int[] iArr = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int code = mapper.codeOf(codePoint);
                short[] keys = XorKeyTable.KEYS;
                iArr[i] = mapper.fromCode(code - (keys[i % keys.length] ^ (seed + i)));
                i++;
            }
            throw new IllegalArgumentException(new String(iArr, 0, i));
        }
        int map = 0;
        int segmentCount = this.segments.length;
        for (int i2 = 0; i2 < segmentCount; i2++) {
            int segmentOffset = this.segmentOffsets[segmentCount + i2];
            int nextSegmentOffset = this.segmentOffsets[i2];
            out.write(this.segments[i2], segmentOffset, nextSegmentOffset - map);
            map = nextSegmentOffset;
        }
    }

    @Override
    public void writeToBuffer(Buffer3 buffer) {
        int map = 0;
        int segmentCount = this.segments.length;
        for (int i = 0; i < segmentCount; i++) {
            int segmentOffset = this.segmentOffsets[segmentCount + i];
            int nextSegmentOffset = this.segmentOffsets[i];
            // The new segment covers the same array from this segment's physical start for its
            // logical length, and is created with the first flag true.
            BufferSegment segment = new BufferSegment(this.segments[i], segmentOffset, (segmentOffset + nextSegmentOffset) - map, true, false);
            // An empty target gets the segment as its head, in a circular list of one. Otherwise
            // the segment is pushed onto the current tail, head.prev.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            map = nextSegmentOffset;
        }
        // After the loop, map equals the total logical size.
        buffer.size += map;
    }

    @Override
    public boolean rangeEquals(int offset, ByteString2 other, int otherOffset, int byteCount) {
        // Out-of-range requests return false instead of throwing.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        int segment = segmentIndex(offset);
        // Compares one segment's slice at a time, with stepSize capped by the bytes left in the
        // current segment. Example: with ends [5, 10], offset 3 and byteCount 4, it takes 2 bytes
        // from segment 0 and then 2 from segment 1.
        while (byteCount > 0) {
            int segmentPos = segment == 0 ? 0 : this.segmentOffsets[segment - 1];
            int segmentSize = this.segmentOffsets[segment] - segmentPos;
            int stepSize = Math.min(byteCount, segmentSize - (offset - segmentPos));
            int segmentOffset = this.segmentOffsets[this.segments.length + segment];
            if (!other.rangeEqualsBytes(otherOffset, this.segments[segment], (offset - segmentPos) + segmentOffset, stepSize)) {
                return false;
            }
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            segment++;
        }
        return true;
    }

    @Override
    public boolean rangeEqualsBytes(int offset, byte[] other, int otherOffset, int byteCount) {
        // Unlike rangeEquals, this also checks the bounds of the other array.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int offset2 = offset;
        int otherOffset2 = otherOffset;
        int segment = segmentIndex(offset2);
        while (byteCount > 0) {
            int segmentPos = segment == 0 ? 0 : this.segmentOffsets[segment - 1];
            int segmentSize = this.segmentOffsets[segment] - segmentPos;
            int stepSize = Math.min(byteCount, segmentSize - (offset2 - segmentPos));
            int segmentOffset = this.segmentOffsets[this.segments.length + segment];
            if (!BufferUtil.arrayRangeEquals(this.segments[segment], (offset2 - segmentPos) + segmentOffset, other, otherOffset2, stepSize)) {
                return false;
            }
            offset2 += stepSize;
            otherOffset2 += stepSize;
            byteCount -= stepSize;
            segment++;
        }
        return true;
    }

    @Override
    public int indexOf(byte[] other, int fromIndex) {
        return asByteString().indexOf(other, fromIndex);
    }

    @Override
    public int lastIndexOf(byte[] other, int fromIndex) {
        return asByteString().lastIndexOf(other, fromIndex);
    }

    /**
     * Copies all bytes into a new flat ByteString2 on every call, so each delegating method pays
     * for a full copy.
     */
    private ByteString2 asByteString() {
        return new ByteString2(toByteArray());
    }

    @Override
    public byte[] internalArray() {
        return toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any ByteString2, flat or segmented, that has the same size and the same bytes.
        return (o instanceof ByteString2) && ((ByteString2) o).size() == size() && rangeEquals(0, (ByteString2) o, 0, size());
    }

    @Override
    public int hashCode() {
        // A cached 0 counts as not computed, so a string whose hash really is 0 is recomputed on
        // every call.
        int result = this.hashCache;
        if (result != 0) {
            return result;
        }
        int result2 = 1;
        int c = 0;
        int s = this.segments.length;
        for (int i = 0; i < s; i++) {
            byte[] segment = this.segments[i];
            int segmentOffset = this.segmentOffsets[s + i];
            int nextSegmentOffset = this.segmentOffsets[i];
            // segmentSize here is an end index in the segment array, the physical start plus the
            // logical length, so j covers exactly this segment's bytes.
            int segmentSize = (nextSegmentOffset - c) + segmentOffset;
            for (int j = segmentOffset; j < segmentSize; j++) {
                // Builds a polynomial with multiplier 31 over the bytes in logical order, so the
                // result doesn't depend on how the bytes are split into segments.
                result2 = (result2 * 31) + segment[j];
            }
            c = nextSegmentOffset;
        }
        this.hashCache = result2;
        return result2;
    }

    @Override
    public String toString() {
        return asByteString().toString();
    }

    /**
     * Serialization writes a flat ByteString2 in place of this object, since both segment fields
     * are transient.
     */
    private Object writeReplace() {
        return asByteString();
    }
}
