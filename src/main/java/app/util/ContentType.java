package app.util;

/**
 * The older client generation's name for a {@link MediaType}: the same type, subtype and charset, parsed the
 * same way.
 */
public final class ContentType extends MediaType {

    public ContentType(String mediaType, String type, String subtype, String charset) {
        super(mediaType, type, subtype, charset);
    }

    /** {@link MediaType#parse} as a ContentType, or null where that gives none. */
    public static ContentType parse(String input) {
        MediaType parsed = MediaType.parse(input);
        return parsed == null ? null
                : new ContentType(parsed.mediaType, parsed.type, parsed.subtype, parsed.charsetName);
    }
}
