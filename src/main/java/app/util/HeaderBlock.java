package app.util;

/** The frame a header block came in: it decides whether a stream or headers may be absent or present. */
public enum HeaderBlock {
    SPDY_SYN_STREAM,
    SPDY_REPLY,
    SPDY_HEADERS,
    HTTP_2_HEADERS;

    /** A new stream may be opened by this block only if it is a SYN_STREAM. */
    public boolean failIfStreamPresent() {
        return this == SPDY_SYN_STREAM;
    }

    /** A reply or headers frame must name a stream that exists. */
    public boolean failIfStreamAbsent() {
        return this == SPDY_REPLY || this == SPDY_HEADERS;
    }

    /** A SPDY HEADERS frame may only follow the first block of a stream. */
    public boolean isInvalidInitial() {
        return this == SPDY_HEADERS;
    }

    /** A SPDY reply may come only once. */
    public boolean isInvalidTrailer() {
        return this == SPDY_REPLY;
    }
}
