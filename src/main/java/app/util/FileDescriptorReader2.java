/*
 * Reads an image's orientation from a file descriptor. It opens a stream on the descriptor from
 * the source, buffers it with arrays from the pool, and hands the stream to the header parser,
 * closing it whether or not parsing succeeds.
 */
package app.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDescriptorReader2 implements OrientationReader {
    public final ArrayPool bufferPool;
    public final ParcelFileDescriptorSource descriptorSource;

    public FileDescriptorReader2(ParcelFileDescriptorSource pfdSource, ArrayPool arrayPool) {
        this.descriptorSource = pfdSource;
        this.bufferPool = arrayPool;
    }

    @Override
    public int readFrom(ImageHeaderParser parser) throws IOException {
        InputStream inputStream = null;

        int orientation;
        try {
            FileInputStream fis = new FileInputStream(this.descriptorSource.get().getFileDescriptor());
            // The buffering stream draws its arrays from the same pool that the parser is given.
            inputStream = new PooledBufferedInputStream(fis, this.bufferPool);
            orientation = parser.getOrientation(inputStream, this.bufferPool);
        } finally {
            // The stream is still null when opening it threw, so there is nothing to close.
            if (inputStream != null) {
                try {
                    // A failure on close is swallowed so that it cannot replace the parser's
                    // result or its exception.
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }

            this.descriptorSource.get();
        }

        return orientation;
    }
}
