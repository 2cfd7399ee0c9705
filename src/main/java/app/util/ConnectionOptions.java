package app.util;

/**
 * The credentials a channel connects with. Credentials can hand out a copy of themselves without
 * per-call tokens; kinds name that operation differently, and each name below hands on to the
 * next, so a kind overrides whichever one it uses.
 */
public abstract class ConnectionOptions {
    /** These credentials without the per-call (bearer) tokens. */
    public ConnectionOptions unwrap() {
        return self();
    }

    public ConnectionOptions self() {
        return getSelf();
    }

    public ConnectionOptions getSelf() {
        throw new UnsupportedOperationException();
    }
}
