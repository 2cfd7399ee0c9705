package app.util;

/**
 * The answer of a backend call: its result, or an HTTP status (or error code) with a message.
 */
public interface Callback4<T> {
    void onSuccess(T result);

    void onFailure(int statusCode, String error);
}
