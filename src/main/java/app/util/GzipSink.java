/*
 * Compresses written bytes into gzip format on top of another sink. The constructor writes the
 * fixed ten-byte header, each write feeds its bytes into a CRC32 and then into a raw deflater, and
 * close finishes the deflate stream and appends the CRC and the input length as little-endian
 * ints. close runs all three shutdown steps (finishing, ending the deflater, closing the sink)
 * even if one fails, then rethrows the first failure.
 */
package app.util;

import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements Sink {
    public final Deflater deflater;
    public final BufferSink sink;
    public final DeflaterSink deflaterSink;
    /**
     * Running checksum of every uncompressed byte passed to write; it goes into the footer.
     */
    public final CRC32 crc = new CRC32();
    /**
     * Set once close has run, so a second close returns at once.
     */
    public boolean closed;

    public GzipSink(Sink sink) {

        if (sink == null) {
            short key = (short) (KeyProviderC.getKey() ^ 0xffffe2df);
            short step = (short) (KeyProviderC.getKey() ^ 0xffffeef3);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                int index = codec.toIndex(codePoint);
                short[] table = KeyTable.values;
                codePoints[i] = codec.fromIndex((table[i % table.length] ^ key + key + i * step) + index);
                i++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, i));
        }

        // true selects raw deflate with no zlib header or trailer, because the gzip header and
        // footer here supply the framing.
        this.deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        this.sink = Streams2.wrapWriter(sink);
        this.deflaterSink = new DeflaterSink(this.sink, deflater);

        // The header is written before any compressed data so that it leads the stream.
        writeHeader();
    }

    @Override
    public void write(Buffer3 source, long byteCount) throws IOException {
        // A negative count is rejected, with the count appended to the message.
        if (byteCount < 0) {
            throw new IllegalArgumentException(TextDecoder.decode("", (short) (KeyProviderC.getKey() ^ 0xffffec6f)) + byteCount);
        }
        // A zero count changes neither the checksum nor the deflater.
        if (byteCount == 0) return;

        // The checksum covers the uncompressed bytes before they are handed to the deflater.
        updateCrc(source, byteCount);
        deflaterSink.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        deflaterSink.flush();
    }

    @Override
    public Timeout3 timeout() {
        return sink.timeout();
    }

    @Override
    public void close() throws IOException {
        if (closed) return;

        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the wrapped stream, otherwise we risk leaking
        // resources.
        Throwable thrown = null;
        try {
            // Finishing the deflate stream must come before the footer, because the footer's
            // length is read from the deflater's total input.
            deflaterSink.finishDeflate();
            writeFooter();
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            // Releases the deflater's native resources even when the footer could not be written.
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        // Marked closed even after a failed step, so calling close again does nothing.
        closed = true;

        // Only the first failure is rethrown; later ones are dropped.
        if (thrown != null) BufferUtil.rethrow(thrown);
    }

    public final Deflater getDeflater() {
        return deflater;
    }

    /**
     * Writes the ten header bytes into the sink's buffer rather than straight through.
     */
    private void writeHeader() {
        Buffer3 buffer = sink.buffer();
        buffer.writeShort(0x1f8b); // Two-byte gzip identifier.
        buffer.writeByte(0x08); // Deflate compression.
        buffer.writeByte(0x00); // No flags.
        buffer.writeInt(0x00); // No modification time.
        buffer.writeByte(0x00); // No extra flags.
        buffer.writeByte(0x00); // OS field.
    }

    private void writeFooter() throws IOException {
        sink.writeIntLe((int) crc.getValue()); // CRC value.
        // The int cast keeps the low 32 bits, which matches gzip storing the input size modulo
        // 2^32.
        sink.writeIntLe((int) deflater.getBytesRead()); // Total number of input bytes.
    }


    /**
     * Updates the CRC with the given bytes.
     */
    private void updateCrc(Buffer3 buffer, long byteCount) {

        // Walks the segment list from the head, taking from each segment the readable range
        // between pos and limit until byteCount bytes are covered. For example, byteCount 10 over
        // segments with 6 and 8 readable bytes checksums 6 and then 4. The buffer must hold at
        // least byteCount bytes, and its positions are left unchanged.
        BufferSegment head = buffer.head;
        for (; byteCount > 0; head = head.next) {
            int segmentLength = (int) Math.min(byteCount, head.limit - head.pos);
            crc.update(head.data, head.pos, segmentLength);
            byteCount -= segmentLength;
        }
    }

}
