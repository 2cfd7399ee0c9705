package app.util;

/** The state that flag listeners share: it is the lock their updates are applied under. */
public final class SharedState {
}
