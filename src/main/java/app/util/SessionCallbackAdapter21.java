package app.util;

/** Holds the {@link MediaSessionCallback3} that a framework session's calls are for; the base of the newer adapters. */
public class SessionCallbackAdapter21 implements BaseListener {
    public final MediaSessionCallback3 callback;

    public SessionCallbackAdapter21(MediaSessionCallback3 callback) {
        this.callback = callback;
    }
}
