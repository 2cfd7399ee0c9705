package app.util;

/** A marker parameter of the tracking lock's constructor meant for the lock factory. */
public final class LockMarker {
    private LockMarker() {}
}
