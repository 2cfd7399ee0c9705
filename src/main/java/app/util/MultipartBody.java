package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The body {@link MultipartBuilder} builds: each part's headers over its body, written between boundary lines
 * as {@link MultipartBody2} writes them, typed with the builder's type and the boundary.
 */
public final class MultipartBody extends RequestBody {
    public final MultipartBody2 body;

    public MultipartBody(ContentType type, ByteString2 boundary, List<Headers> partHeaders,
            List<RequestBody> partBodies) {
        List<ParentedValue> parts = new ArrayList<>(partBodies.size());
        for (int i = 0; i < partBodies.size(); i++) {
            parts.add(ParentedValue.withParent(partHeaders.get(i), partBodies.get(i)));
        }
        this.body = new MultipartBody2(boundary, type, parts);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferSink sink) throws IOException {
        body.writeTo(sink);
    }
}
