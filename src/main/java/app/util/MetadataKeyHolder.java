package app.util;

/** Headers that an interceptor adds to every call it sees. */
public final class MetadataKeyHolder {
    public final TypedBundle extraHeaders;

    public MetadataKeyHolder(TypedBundle extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    public static TypedBundle getMetadata(MetadataKeyHolder holder) {
        return holder.extraHeaders;
    }
}
