package app.util;

/** Hands a framework session's calls to a {@link MediaSessionCallback3}; the base of the newer adapters. */
public class SessionCallbackAdapter21 implements BaseListener {
    public final MediaSessionCallback3 callback;

    public SessionCallbackAdapter21(MediaSessionCallback3 callback) {
        this.callback = callback;
    }
}
