/*
 * Serves a fixed response body: the media type, length and Buffer2 given at construction, returned
 * unchanged on each call.
 */
package app.util;

/** A response body over a source, with a known media type and length. */
public final class SourceContentBody extends ContentBody {

    public final MediaType contentType;
    public final long contentLength;
    public final Buffer2 content;

    public SourceContentBody(MediaType contentType, long contentLength, Buffer2 content) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.content = content;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // The length is reported exactly as given; nothing here compares it with the bytes in
        // content.
        return contentLength;
    }

    @Override
    public Buffer2 source() {
        // Returns the same Buffer2 instance on every call rather than a new one.
        return content;
    }
}
