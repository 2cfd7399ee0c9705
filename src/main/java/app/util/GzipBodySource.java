/*
 * Decodes one gzip member through a state machine moving HEADER to BODY to TRAILER to DONE. The
 * first non-empty read parses and checks the header. Body reads inflate raw deflate data through
 * inflaterSource and feed each inflated byte into crc. When inflation ends, the trailer's CRC and
 * size are checked against crc and the inflater's output count. If the header carries a checksum,
 * it is computed with the same crc, which is then reset so the body starts from zero.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

/**
* Reads a gzip stream from the wrapped source and returns its decompressed bytes. A malformed
* stream causes an {@link IOException}.
*/
public final class GzipBodySource implements InnerStream {

    /**
     * Buffered view of the input, used directly for header and trailer parsing and shared with
     * inflaterSource for the body.
     */
    public final Buffer2 source;
    public final Inflater inflater;
    /** Source that inflates the deflated body. */
    public final CodedStream inflaterSource;
    /**
     * Running CRC32 of the inflated bytes, compared with the trailer in consumeTrailer.
     */
    public final CRC32 crc = new CRC32();
    public int state = STATE_HEADER;

    public static final byte STATE_HEADER       = 0;
    public static final byte STATE_BODY         = 1;
    public static final byte STATE_TRAILER      = 2;
    public static final byte STATE_DONE         = 3;

    /**
     * Used as a shift count, so it selects bit 4 (0x10) of the FLG byte, not the value 0x4.
     */
    public static final byte FLAG_FCOMMENT   = 0x4;
    public static final byte STATE_BODY_ALT = 1;
    public static final byte STATE_TRAILER_ALT = 2;
    public static final byte STATE_DONE_ALT = 3;

    /**
     * A null source is rejected with IllegalArgumentException before any field is set.
     */
    public GzipBodySource(InnerStream source) {
        if (source == null) {
            short key = (short)(0xffffcf45 ^ BaseSeed.getSeedInt());

            int[] chars = new int[ "".length()];

            CharCursor cursor = new CharCursor("");

            int count = 0;

            while (cursor.hasNext()) {

                int codePoint = cursor.nextChar();

                Utf8Category category = Utf8Category.kindOf(codePoint);

                int encoded = (category.encodeValue(codePoint));

                chars[count] = category.decodeValue(encoded - (key+key+key+count));

                count++;
            }
            throw new IllegalArgumentException(new String(chars, 0, count));
        }
        // nowrap mode: the inflater expects bare deflate data because this class parses the gzip
        // header and trailer itself.
        this.inflater = new Inflater(true /* No zlib header */);
        this.source = Streams2.wrapReader(source);
        this.inflaterSource = new CodedStream(this.source, inflater);
    }

    @Override public long read(Buffer3 sink, long byteCount) throws IOException {
        if (byteCount < 0) {
            short key1 = (short)(0x8e3 ^ RandomBits.getSeed());
            short key2 = (short)(0x6f0f ^ RandomBits.getSeed());

            int[] chars = new int[ "".length()];

            CharCursor cursor = new CharCursor("");

            int count = 0;

            while (cursor.hasNext()) {

                int codePoint = cursor.nextChar();

                Utf8Category category = Utf8Category.kindOf(codePoint);

                int encoded = (category.encodeValue(codePoint));

                chars[count] = category.decodeValue(encoded - (count*key2 ^ key1));

                count++;
            }
            throw new IllegalArgumentException(new StringBuilder().append(new String(chars, 0, count)).append(byteCount).toString());
        }
        // A zero-length read returns before any parsing, so it never consumes header bytes.
        if (byteCount == 0) return 0;

        // The header is parsed lazily. If consumeHeader throws, state stays HEADER.
        if (state == STATE_HEADER) {
            consumeHeader();
            state = STATE_BODY;
        }

        if (state == STATE_BODY) {
            // The sink's size before the read marks where the new bytes begin. For example, with
            // 100 bytes already in the sink and 50 inflated, the CRC covers sink bytes 100 to 149.
            long oldLimit = sink.size;
            long read = inflaterSource.read(sink, byteCount);
            if (read != -1) {
                updateCrc(sink, oldLimit, read);
                return read;
            }
            state = STATE_TRAILER;
        }

        if (state == STATE_TRAILER) {
            // state is set to DONE before the extra-data check, so after that IOException, later
            // reads simply return -1.
            consumeTrailer();
            state = STATE_DONE;

            // Gzip streams self-terminate: they return -1 before their underlying source returns -1.
            if (!source.exhausted()) {
                short key = (short)(-16156 ^ XorShiftState.seedValue());

                int[] chars = new int[ "".length()];

                CharCursor cursor = new CharCursor("");

                int count = 0;

                while (cursor.hasNext()) {

                    int codePoint = cursor.nextChar();

                    Utf8Category category = Utf8Category.kindOf(codePoint);

                    int encoded = (category.encodeValue(codePoint));

                    chars[count] = category.decodeValue(encoded - (count ^ key));

                    count++;
                }
                throw new IOException(new String(chars, 0, count));
            }
        }

        return -1;
    }

    /**
     * The CRC for FHCRC is taken from the buffer at offset 0 before each skip, so every header
     * byte is counted exactly once, in order.
     */
    private void consumeHeader() throws IOException {
        // Read the 10-byte header. We don't trust that 10 bytes are available.
        source.require(10);

        // +---+---+---+---+---+---+---+---+---+---+
        // |ID1|ID2|CM |FLG|     MTIME     |XFL|OS |
        // +---+---+---+---+---+---+---+---+---+---+
        byte flags = source.buffer().getByte(3);
        // FHCRC is bit 1 (0x02) of FLG, the fourth header byte, read without consuming it.
        boolean fhcrc = ((flags >> 1) & 1) == 1;
        if (fhcrc) updateCrc(source.buffer(), 0, 10);

        short id1id2 = source.readShort();
        // Big-endian read of ID1 and ID2. 8075 is 0x1f8b, the gzip magic number.
        checkValue(StringDecoder.decode("", (short)(0xfffffe9a ^ ShiftSeed.value()), (short)(0xffffd6b8 ^ ShiftSeed.value())), 8075, id1id2);
        // Skips CM, FLG, the four MTIME bytes, XFL and OS, which are the rest of the 10-byte
        // header.
        source.skip(8);

        // Skip a length-prefixed extra field.
        if (((flags >> 2) & 1) == 1) {
            source.require(2);
            if (fhcrc) updateCrc(source.buffer(), 0, 2);

            // FEXTRA (bit 2) starts with a 2-byte little-endian length XLEN, followed by that many
            // bytes.
            int xlen = source.buffer().readShortLe();
            source.require(xlen);
            if (fhcrc) updateCrc(source.buffer(), 0, xlen);
            source.skip(xlen);
        }

        // Skip a field terminated by a zero byte.
        if (((flags >> 3) & 1) == 1) {
            // FNAME (bit 3) runs up to a zero byte. A missing terminator means the input ended
            // early.
            long index = source.indexOf((byte) 0);
            if (index == -1) throw new EOFException();
            // index + 1 includes the zero byte. For a name of 5 chars, index is 5 and 6 bytes are
            // checksummed and skipped.
            if (fhcrc) updateCrc(source.buffer(), 0, index + 1);
            source.skip(index + 1);
        }

        // Skip an FCOMMENT field terminated by a zero byte.
        if (((flags >> FLAG_FCOMMENT) & 1) == 1) {  
            long index = source.indexOf((byte) 0);
            if (index == -1) throw new EOFException();
            if (fhcrc) updateCrc(source.buffer(), 0, index + 1); // +1 for null byte
            source.skip(index + 1);
        }

        // Check the header checksum.
        if (fhcrc) {
            // The stored header checksum is the low 16 bits of the CRC32 of all header bytes so
            // far, hence the short cast on both sides.
            short idOne = source.readShortLe();
            short bufferIdTwo = (short) crc.getValue();

            short key1 = (short)(0xfffff1b6 ^ BaseSeed.getSeedInt());
            short key2 = (short)(0xffffe0e4 ^ BaseSeed.getSeedInt());

            int[] chars = new int[ "".length()];

            CharCursor cursor = new CharCursor("");

            int count = 0;

            while (cursor.hasNext()) {

                int codePoint = cursor.nextChar();

                Utf8Category category = Utf8Category.kindOf(codePoint);

                chars[count] = category.decodeValue(key1 + count + category.encodeValue(codePoint) - key2);

                count++;
            }

            checkValue(new String(chars, 0, count), idOne, bufferIdTwo);
            // Reset so the body's CRC does not include header bytes.
            crc.reset();
        }
    }

    /**
     * The trailer is two little-endian ints: the CRC32 of the inflated data, then ISIZE. Casting
     * getBytesWritten to int gives the size modulo 2^32, as ISIZE is defined.
     */
    private void consumeTrailer() throws IOException {
        // Check the trailer's checksum, then the inflated size.
        checkValue(TextDecoder.decodeTextWithKey("", (short)(0xffffcc98 ^ SeededRandom.nextInt()), (short)(0xffffd720 ^ SeededRandom.nextInt())),
                source.readIntLe(), (int) crc.getValue());
        checkValue(KeyedDecoder.decodeStringKeyed("", (short)(6463 ^ RandomBits.getSeed()), (short)(16245 ^ RandomBits.getSeed())),
                source.readIntLe(), (int) inflater.getBytesWritten());
    }

    @Override public Timeout3 timeout() {
        return source.timeout();
    }

    @Override public void close() throws IOException {
        // Closing goes only through inflaterSource, which was built around source.
        inflaterSource.close();
    }

    /** Updates the CRC with the given bytes. */
    private void updateCrc(Buffer3 buffer, long offset, long byteCount) {
        // Walk through the buffer chain to find the first buffer to begin updating the CRC.
        BufferSegment s = buffer.head;
        // Skips whole segments that lie before the offset. With segments holding 8 and 10 readable
        // bytes and offset 12, the first is skipped and reading starts 4 bytes into the second.
        while (offset >= s.limit - s.pos) {
            offset -= (s.limit - s.pos);
            s = s.next;
        }

        // Update the CRC in a loop over the requested number of total bytes to read.
        while (byteCount > 0) {
            // The buffer must hold at least offset + byteCount bytes; otherwise the walk reaches a
            // null segment.
            int pos = (int) (s.pos + offset);
            int toUpdate = (int) Math.min(s.limit - pos, byteCount);
            crc.update(s.data, pos, toUpdate);
            byteCount -= toUpdate;
            s = s.next;
            // Only the first segment starts mid-way; each later one is read from its pos.
            offset = 0;
        }
    }

    /**
     * Callers pass the expected value before the actual one. On a mismatch, the IOException
     * message is formatted from reason, actual and expected, in that order.
     */
    private void checkValue(String reason, int expected, int actual) throws IOException {
        if (actual != expected) {
            Object[] args = { reason, actual, expected };

            short key = (short)(15851 ^ RandomBits.getSeed());

            int[] chars = new int[ "".length()];

            CharCursor cursor = new CharCursor("");

            int count = 0;

            while (cursor.hasNext()) {

                int codePoint = cursor.nextChar();

                Utf8Category category = Utf8Category.kindOf(codePoint);

                int encoded = (category.encodeValue(codePoint));

                chars[count] = category.decodeValue(encoded - (key+count));

                count++;
            }
            throw new IOException(String.format(new String(chars, 0, count), args));
        }
    }
}
