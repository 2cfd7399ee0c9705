package app.util;

/** Takes events to send. */
public interface Callback2 {

    void onResult(EventSpec spec, SendCallback callback);
}
