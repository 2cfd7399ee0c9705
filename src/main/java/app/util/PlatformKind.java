package app.util;

/** How a {@link ProtocolSettings} platform negotiates the protocol of a TLS connection. */
public enum PlatformKind {
    ALPN,
    NONE
}
