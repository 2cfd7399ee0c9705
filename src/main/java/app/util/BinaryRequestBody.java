/*
 * Request body over a fixed payload. The content type is returned as given, and the length is the
 * payload's byte count. Writing hands the whole payload to the sink in a single call, so the
 * reported length matches what is written.
 */
package app.util;

import java.io.IOException;

public final class BinaryRequestBody extends RequestBody {
    public final ContentType source;
    public final ByteString2 payload;
    
    public BinaryRequestBody(ContentType mediaType, ByteString2 b) {
        super();
        this.source = mediaType;
        this.payload = b;
    }

    @Override  // app.util.RequestBody
    public ContentType contentType() {
        return this.source;
    }

    @Override  // app.util.RequestBody
    public long contentLength() throws IOException {
        // Taken straight from the payload, so it always agrees with what writeTo sends.
        return this.payload.byteCount();
    }

    @Override  // app.util.RequestBody
    public void writeTo(BufferSink out) throws IOException {
        out.write(this.payload);
    }
}
