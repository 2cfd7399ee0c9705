package app.util;

/** The extra parameter type of the camera session's task constructors that only {@link SessionHost} calls. */
public final class SessionExtra {
    private SessionExtra() {
    }
}
