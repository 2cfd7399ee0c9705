package app.util;

import java.io.File;
import java.io.IOException;

public final class FileRequestBody extends UploadBody {
    public final ContentType contentType;
    public final File file;

    public FileRequestBody(ContentType contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public ContentType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferSink sink) throws IOException {
        InnerStream source = null;
        try {
            source = Streams2.sourceOf(file);
            sink.writeAll(source);
        } finally {
            CharsetName.closeQuietly(source);
        }
    }
}
