package app.util;

/** The answer of a backend or callable-function call: its result, or an error code and message. */
public interface Callback4<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorMsg);
}
