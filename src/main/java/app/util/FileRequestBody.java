/*
 * Request body that streams a file's bytes into a sink. It reports the file's current length as
 * its content length and a fixed media type.
 */
package app.util;

import java.io.File;
import java.io.IOException;

public final class FileRequestBody extends RequestContent {
    public final MediaType contentType;
    public final File file;

    public FileRequestBody(MediaType contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferSink sink) throws IOException {
        // Declared outside the try so that finally can close it. If opening fails, it is still
        // null when closeQuietly runs.
        InnerStream source = null;
        try {
            source = Streams2.sourceOf(file);
            sink.writeAll(source);
        } finally {
            CacheUtil.closeQuietly(source);
        }
    }
}
