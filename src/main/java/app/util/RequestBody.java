package app.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The older client generation's request body: a {@link RequestContent} of that generation's types. */
public abstract class RequestBody extends RequestContent {

    /** {@code content} in the content type's charset, UTF-8 (added to the type) where it names none. */
    public static RequestBody createFromString(ContentType contentType, String content) {
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            charset = contentType.charset();
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                contentType = ContentType.parse(contentType + "; charset=utf-8");
            }
        }
        final ContentType type = contentType;
        final byte[] bytes = content.getBytes(charset);
        return new RequestBody() {
            @Override
            public ContentType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return bytes.length;
            }

            @Override
            public void writeTo(BufferSink sink) throws IOException {
                sink.write(bytes, 0, bytes.length);
            }
        };
    }

    /** The bytes of {@code content}, typed {@code contentType}. */
    public static RequestBody createFromSource(final ContentType contentType, final ByteString2 content) {
        return new RequestBody() {
            @Override
            public ContentType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.size();
            }

            @Override
            public void writeTo(BufferSink sink) throws IOException {
                sink.write(content);
            }
        };
    }
}
