package app.util;

/** Why a transport is started by a session controller. */
public enum TransportKind {
    /** The resolution failed; calls fail with its status. */
    ERROR,
    /** No usable configuration; calls wait with the fallback policy. */
    FALLBACK
}
