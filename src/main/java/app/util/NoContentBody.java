package app.util;

/** Stands for a body that has been read elsewhere: its type and length are known, its bytes are not here. */
public final class NoContentBody extends ContentBody {

    public final MediaType contentType;
    public final long contentLength;

    public NoContentBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public Buffer2 source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
