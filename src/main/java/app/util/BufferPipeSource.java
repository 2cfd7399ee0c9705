/*
 * Gives one reader its own view of a stream shared through a TapeFile. Bytes come from the
 * in-memory tail buffer, from the backing file at offset plus 32 when they are older, or from
 * upstream for the single thread holding upstreamReader. Fresh chunks go to the file and the
 * buffer before upstreamPos is advanced. Close releases the file once the last source closes.
 */
package app.util;

import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferPipeSource implements InnerStream {
    /**
     * Upstream offset of the next byte this source returns; the file offset is this value plus 32.
     */
    public long position;
    public final TapeFile tapeFile;
    public final Timeout timeout;
    public ChannelIo channelIo;

    public BufferPipeSource(TapeFile circularBuffer) {
        this.tapeFile = circularBuffer;
        this.timeout = new Timeout();
        this.channelIo = new ChannelIo(circularBuffer.file.getChannel());
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public long read(Buffer3 sink, long byteCount) throws IOException {
        // close sets channelIo to null, so any read after close ends here.
        if (this.channelIo == null) {
            throw new IllegalStateException(StringDecoderC.decode("", (short) (RandomBits.getSeed() ^ 0x28c5),
                    (short) (RandomBits.getSeed() ^ 0x1657)));
        }
        long upstreamPos;
        // 1: read from upstream, 2: read from the file
        int source;
        synchronized (this.tapeFile) {
            while (true) {
                long pos = this.position;
                upstreamPos = this.tapeFile.upstreamPos;
                if (pos != upstreamPos) {
                    // Upstream offset of the first byte still held in memory. With upstreamPos 100
                    // and 40 buffered bytes it is 60, so position 70 reads from buffer offset 10,
                    // at most 30 bytes.
                    long bufferPos = upstreamPos - this.tapeFile.buffer.size();
                    if (this.position >= bufferPos) {
                        // The requested bytes are still in the in-memory buffer.
                        long bytesToRead = Math.min(byteCount, upstreamPos - this.position);
                        this.tapeFile.buffer.copyTo(sink, this.position - bufferPos, bytesToRead);
                        this.position += bytesToRead;
                        return bytesToRead;
                    }
                    source = 2;
                    break;
                }
                if (this.tapeFile.complete) {
                    return -1L;
                }
                // Claims the upstream read for this thread; other sources wait below until the
                // finally block clears the claim and calls notifyAll.
                if (this.tapeFile.upstreamReader == null) {
                    this.tapeFile.upstreamReader = Thread.currentThread();
                    source = 1;
                    break;
                }
                this.timeout.waitUntilNotified(this.tapeFile);
            }
        }
        if (source == 2) {
            // File data begins at offset 32.
            long bytesToRead = Math.min(byteCount, upstreamPos - this.position);
            this.channelIo.read(this.position + 32L, sink, bytesToRead);
            this.position += bytesToRead;
            return bytesToRead;
        }
        try {
            // Reads up to bufferMaxSize bytes, which may be more than byteCount; the surplus is
            // still appended below for later reads.
            long upstreamBytesRead = this.tapeFile.upstream.read(this.tapeFile.upstreamBuffer, this.tapeFile.bufferMaxSize);
            if (upstreamBytesRead == -1L) {
                this.tapeFile.commit(upstreamPos);
                return -1L;
            }
            long bytesToRead = Math.min(upstreamBytesRead, byteCount);
            this.tapeFile.upstreamBuffer.copyTo(sink, 0L, bytesToRead);
            this.position += bytesToRead;
            this.channelIo.write(upstreamPos + 32L, this.tapeFile.upstreamBuffer.clone(), upstreamBytesRead);
            synchronized (this.tapeFile) {
                this.tapeFile.buffer.write(this.tapeFile.upstreamBuffer, upstreamBytesRead);
                if (this.tapeFile.buffer.size() > this.tapeFile.bufferMaxSize) {
                    this.tapeFile.buffer.skip(this.tapeFile.buffer.size() - this.tapeFile.bufferMaxSize);
                }
                // This is advanced last, so any reader that sees the new upstreamPos finds the
                // bytes in both the file and the buffer.
                this.tapeFile.upstreamPos += upstreamBytesRead;
            }
            return bytesToRead;
        } finally {
            // Runs on success, end of stream and exceptions alike, so waiters are never left
            // blocked on the claim.
            synchronized (this.tapeFile) {
                this.tapeFile.upstreamReader = null;
                this.tapeFile.notifyAll();
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (this.channelIo == null) {
            return;
        }
        RandomAccessFile file = null;
        this.channelIo = null;
        synchronized (this.tapeFile) {
            // All sources share the file; only the one that brings sourceCount to zero takes it,
            // and it closes the file after leaving the lock.
            this.tapeFile.sourceCount--;
            if (this.tapeFile.sourceCount == 0) {
                file = this.tapeFile.file;
                this.tapeFile.file = null;
            }
        }
        if (file != null) {
            CacheUtil.closeQuietly(file);
        }
    }
}
