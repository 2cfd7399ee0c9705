package app.util;

// Body whose content type and length are read from the given headers and whose content is the given source.
public final class SessionSnapshot extends BodySource {

    public final Headers session;
    public final Buffer2 storage;

    public SessionSnapshot(Headers session, Buffer2 storage) {
        this.session = session;
        this.storage = storage;
    }

    @Override public ContentType contentType() {
        String ct = session.getValue(ApkPathResolver.decodeXorText("", (short)(KeyProviderC.getKeyValue() ^ 0xffff9a6e)));
        return ct != null ? ContentType.parse(ct) : null;
    }

    @Override public long contentLength() {
        return HeaderParser2.readLongHeaderValue(session);
    }

    @Override
    public Buffer2 source() {
        return storage;
    }
}
