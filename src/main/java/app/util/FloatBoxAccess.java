package app.util;

/** Marks the constructor of {@link FloatBox} that its owner calls. */
public final class FloatBoxAccess {
    private FloatBoxAccess() {
    }
}
