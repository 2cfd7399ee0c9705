/*
 * ByteSource over one File: each openStream call opens a new FileInputStream, a size is reported
 * only for a regular file, and read loads the whole file in one call. In read, the stream is
 * registered with a Closer that is closed in finally, and any failure is passed through the
 * Closer's rethrow.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileByteSource extends ByteSource
{
    public final File file;

    /**
     * The AccessMarker is ignored; this chains to the one-argument constructor.
     */
    public FileByteSource(File file, AccessMarker marker) {
        this(file);
    }

    public FileByteSource(File file) {
        this.file = Preconditions6.checkNotNull(file);
    }

    @Override
    public FileInputStream openStream() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public IntChecker<Long> sizeIfKnown() {
        // Directories and missing paths give absent instead of a length, since File.length returns
        // 0 for a missing file and is unspecified for a directory.
        if (file.isFile()) {
            return IntChecker.of(file.length());
        } else {
            return IntChecker.absent();
        }
    }

    @Override
    public long size() throws IOException {
        // Unlike sizeIfKnown, a non-file path is an error, reported as FileNotFoundException
        // carrying the path.
        if (!file.isFile()) {
            throw new FileNotFoundException(file.toString());
        }
        return file.length();
    }

    @Override
    public byte[] read() throws IOException {
        Closer closer = Closer.create();
        try {
            FileInputStream in = closer.register(openStream());
            // The channel's size at open time is passed as the expected length for the copy.
            return Streams.toByteArray(in, in.getChannel().size());
        } catch (Throwable e) {
            // Every Throwable is handed to the Closer, and what rethrow returns is thrown.
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    @Override
    public String toString() {
        String path = String.valueOf(file);
        // Reserves 20 characters beyond the path for the prefix and suffix built below.
        StringBuilder builder = new StringBuilder(path.length() + 20);
        short prefixKey = (short) (TableSeed.value() ^ 0xffffcbd1);
        int[] prefixCodes = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point is shifted down by prefixKey XOR its index, so index 2 subtracts
            // prefixKey ^ 2.
            prefixCodes[prefixLength] = mapper.fromValue(mapper.toValue(codePoint) - (prefixKey ^ prefixLength));
            prefixLength++;
        }
        builder.append(new String(prefixCodes, 0, prefixLength)).append(path);
        short suffixKey = (short) (DecodeSeed.value() ^ 0x2578);
        short suffixStep = (short) (DecodeSeed.value() ^ 0x59e8);
        int[] suffixCodes = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int suffixLength = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The shift here is (index * suffixStep) ^ suffixKey, since multiplication binds
            // before XOR.
            suffixCodes[suffixLength] = mapper.fromValue(mapper.toValue(codePoint) - (suffixLength * suffixStep ^ suffixKey));
            suffixLength++;
        }
        return builder.append(new String(suffixCodes, 0, suffixLength)).toString();
    }
}
