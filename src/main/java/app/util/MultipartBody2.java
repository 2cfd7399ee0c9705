/*
 * Writes a multipart body. The constructor fixes the boundary, derives a content type that carries
 * it, and keeps a copy of the parts that cannot be changed. writeTo emits, for each part, a
 * boundary line, the part's headers, its own Content-Type and Content-Length when known, a blank
 * line and the body. It then closes with the boundary followed by two dashes.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The multipart body {@link MultipartBuilder2} builds: each part's headers, content type, length and body
 * after a boundary line, and a closing boundary line.
 */
public final class MultipartBody2 extends RequestContent {
    public static final MediaType DEFAULT_TYPE = new MediaType("multipart/mixed", "multipart", "mixed", null);

    public final ByteString2 boundary;
    public final MediaType contentType;
    public final List<ParentedValue> parts;

    public MultipartBody2(ByteString2 boundary, MediaType type, List<ParentedValue> parts) {
        this.boundary = boundary;
        // Appends the boundary to the given type's string form. For boundary abc, the result ends
        // in "; boundary=abc".
        this.contentType = new MediaType(type + "; boundary=" + boundary.utf8(), type.type, type.subtype, null);
        // Because of the copy, later changes to the caller's list do not reach this body.
        this.parts = Collections.unmodifiableList(new ArrayList<>(parts));
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferSink sink) throws IOException {
        for (ParentedValue part : parts) {
            sink.writeUtf8("--").write(boundary).writeUtf8("\r\n");
            Metadata3 headers = part.getParent();
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    sink.writeUtf8(headers.name(i)).writeUtf8(": ").writeUtf8(headers.value(i)).writeUtf8("\r\n");
                }
            }
            RequestContent body = part.getValue();
            MediaType type = body.contentType();
            if (type != null) {
                sink.writeUtf8("Content-Type: ").writeUtf8(type.toString()).writeUtf8("\r\n");
            }
            long length = body.contentLength();
            // A length of -1 means unknown, and then the header is left out.
            if (length != -1) {
                sink.writeUtf8("Content-Length: ").writeUtf8(Long.toString(length)).writeUtf8("\r\n");
            }
            sink.writeUtf8("\r\n");
            body.writeTo(sink);
            sink.writeUtf8("\r\n");
        }
        sink.writeUtf8("--").write(boundary).writeUtf8("--\r\n");
    }
}
