package app.util;

/**
 * A body with no content type, zero length and a new empty buffer as its source.
 */
public final class DefaultCodecFactory extends BodySource {
    @Override
    public ContentType contentType() {
        return null;
    }

    @Override
    public long contentLength() {
        return 0L;
    }

    @Override
    public Buffer2 source() {
        return new Buffer3();
    }
}
