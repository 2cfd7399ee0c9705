package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads and writes a file's channel at a given position, moving the bytes to and from a {@link Buffer3}:
 * how {@link TapeFile} and its readers ({@link BufferPipeSource}) reach the file behind them.
 */
public final class ChannelIo {
    public final FileChannel channel;

    public ChannelIo(FileChannel channel) {
        this.channel = channel;
    }

    /** Writes {@code byteCount} bytes taken from {@code source} to the file at {@code pos}, growing the file. */
    public void write(long pos, Buffer3 source, long byteCount) throws IOException {
        if (byteCount < 0L || byteCount > source.size()) {
            throw new IndexOutOfBoundsException();
        }
        ByteBuffer chunk = ByteBuffer.allocate(8192);
        while (byteCount > 0L) {
            chunk.clear();
            chunk.limit((int) Math.min(chunk.capacity(), byteCount));
            source.read(chunk);
            chunk.flip();
            while (chunk.hasRemaining()) {
                int written = channel.write(chunk, pos);
                pos += written;
                byteCount -= written;
            }
        }
    }

    /** Copies {@code byteCount} bytes of the file from {@code pos} to {@code sink}. */
    public void read(long pos, Buffer3 sink, long byteCount) throws IOException {
        if (byteCount < 0L) {
            throw new IndexOutOfBoundsException();
        }
        while (byteCount > 0L) {
            long read = channel.transferTo(pos, byteCount, sink);
            if (read <= 0L) {
                throw new EOFException();
            }
            pos += read;
            byteCount -= read;
        }
    }
}
