package app.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The body of an HTTP request: its media type, length (-1 if unknown) and bytes. */
public abstract class RequestContent {

    public abstract MediaType contentType();

    /** The number of bytes {@link #writeTo} writes, or -1 if unknown. */
    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(BufferSink sink) throws IOException;

    public final MediaType getContentType() {
        return contentType();
    }

    public final long getContentLength() throws IOException {
        return contentLength();
    }

    /** A duplex body is written while the response is read (HTTP/2 only). */
    public boolean isDuplex() {
        return false;
    }

    /** A one-shot body can be written once only; such a request is not retried. */
    public boolean isOneShot() {
        return false;
    }

    public static RequestContent create(MediaType contentType, String content) {
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            charset = contentType.charset();
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                contentType = MediaType.parseOrNull(contentType + "; charset=utf-8");
            }
        }
        return create(contentType, content.getBytes(charset));
    }

    public static RequestContent create(MediaType contentType, ByteString2 content) {
        return new StreamingRequestBody(contentType, content);
    }

    public static RequestContent create(MediaType contentType, byte[] content) {
        return create(contentType, content, 0, content.length);
    }

    public static RequestContent create(final MediaType contentType, final byte[] content, final int offset,
            final int byteCount) {
        if (content == null) throw new NullPointerException("content == null");
        BufferUtil.checkOffsetAndCount(content.length, offset, byteCount);
        return new RequestContent() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return byteCount;
            }

            @Override
            public void writeTo(BufferSink sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }

    public static RequestContent create(MediaType contentType, File file) {
        return new FileRequestBody(contentType, file);
    }
}
