package app.util;

/**
 * Why a stream or a connection of the framed (HTTP/2, SPDY/3) connection was closed: the code each
 * protocol puts on the wire in RST_STREAM and GOAWAY frames, -1 where a protocol has no such code.
 */
public enum CacheFlag {
    NO_ERROR(0, -1, 0),
    PROTOCOL_ERROR(1, 1, 1),
    INVALID_STREAM(1, 2, -1),
    UNSUPPORTED_VERSION(1, 4, -1),
    STREAM_IN_USE(1, 8, -1),
    STREAM_ALREADY_CLOSED(1, 9, -1),
    INTERNAL_ERROR(2, 6, 2),
    FLOW_CONTROL_ERROR(3, 7, -1),
    STREAM_CLOSED(5, -1, -1),
    FRAME_TOO_LARGE(6, 11, -1),
    REFUSED_STREAM(7, 3, -1),
    CANCEL(8, 5, -1),
    COMPRESSION_ERROR(9, -1, -1),
    CONNECT_ERROR(10, -1, -1),
    ENHANCE_YOUR_CALM(11, -1, -1),
    INADEQUATE_SECURITY(12, -1, -1),
    HTTP_1_1_REQUIRED(13, -1, -1),
    INVALID_CREDENTIALS(-1, 10, -1);

    /** A pushed stream the client doesn't want is reset with CANCEL. */
    public static final CacheFlag DISCARD = CANCEL;
    /** More data arrived than the stream's receive window allows. */
    public static final CacheFlag BUFFER_OVERFLOW = FLOW_CONTROL_ERROR;

    public final int httpCode;
    public final int rstErrorCode;
    public final int goAwayErrorCode;

    CacheFlag(int httpCode, int rstErrorCode, int goAwayErrorCode) {
        this.httpCode = httpCode;
        this.rstErrorCode = rstErrorCode;
        this.goAwayErrorCode = goAwayErrorCode;
    }

    /** The error with SPDY/3 RST_STREAM code {@code code}, or null when the code is unknown. */
    public static CacheFlag fromSpdy3Rst(int code) {
        for (CacheFlag flag : values()) {
            if (flag.rstErrorCode == code) return flag;
        }
        return null;
    }

    /** The error with SPDY/3 GOAWAY code {@code code}, or null when the code is unknown. */
    public static CacheFlag fromSpdyGoAway(int code) {
        for (CacheFlag flag : values()) {
            if (flag.goAwayErrorCode == code) return flag;
        }
        return null;
    }

    /** The error with HTTP/2 code {@code code}, or null when the code is unknown. */
    public static CacheFlag fromHttp2(int code) {
        for (CacheFlag flag : values()) {
            if (flag.httpCode == code) return flag;
        }
        return null;
    }
}
