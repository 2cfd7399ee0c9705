package app.util;

/** Why an entry left a cache: removed or replaced by the user, or evicted (collected, expired or over size). */
public enum RemovalCause {
    EXPLICIT(false),
    REPLACED(false),
    COLLECTED(true),
    EXPIRED(true),
    SIZE(true);

    private final boolean evicted;

    RemovalCause(boolean evicted) {
        this.evicted = evicted;
    }

    /** Whether the entry was evicted rather than removed by the user. */
    public boolean isActive() {
        return evicted;
    }
}
