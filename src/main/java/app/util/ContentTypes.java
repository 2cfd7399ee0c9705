package app.util;

import java.io.IOException;

/** The protocols a connection may speak, by the identifiers ALPN uses. */
public enum ContentTypes {
    VERSION_1_0("http/1.0"),
    VERSION_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    PREFERRED("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    /** HTTP/1.1, the protocol every server speaks. */
    public static final ContentTypes FALLBACK = VERSION_1_1;
    /** HTTP/1.0, which has no ALPN name. */
    public static final ContentTypes LEGACY = VERSION_1_0;
    public static final ContentTypes DEFAULT = VERSION_1_1;

    public final String protocol;

    ContentTypes(String protocol) {
        this.protocol = protocol;
    }

    public static ContentTypes get(String protocol) throws IOException {
        for (ContentTypes value : values()) {
            if (value.protocol.equals(protocol)) return value;
        }
        throw new IOException("Unexpected protocol: " + protocol);
    }

    @Override
    public String toString() {
        return protocol;
    }
}
