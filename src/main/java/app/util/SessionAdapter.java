package app.util;

/** Makes the framework session callback (API 21) over a session listener; it hands on none of its calls. */
public class SessionAdapter {
    public static Object create(BaseListener listener) {
        return new SessionCallbackBase<>(listener);
    }
}
