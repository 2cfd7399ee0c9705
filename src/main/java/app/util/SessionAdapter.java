package app.util;

/** Makes the framework session callback (API 21) that hands its calls to a session listener. */
public class SessionAdapter {
    public static Object create(BaseListener listener) {
        return new SessionCallbackBase<>(listener);
    }
}
