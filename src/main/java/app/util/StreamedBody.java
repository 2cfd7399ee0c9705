package app.util;

/** A response body read from a source, with the Content-Type and length its headers gave. */
public final class StreamedBody extends ContentBody {

    public final String contentTypeString;
    public final long contentLength;
    public final Buffer2 source;

    public StreamedBody(String contentTypeString, long contentLength, Buffer2 source) {
        this.contentTypeString = contentTypeString;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        return contentTypeString != null ? MediaType.parseOrNull(contentTypeString) : null;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public Buffer2 source() {
        return source;
    }
}
