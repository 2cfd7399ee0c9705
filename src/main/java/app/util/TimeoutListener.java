package app.util;

/**
 * Told by SessionTimeoutManager when the signed-in session has been idle too long and was signed out.
 */
public interface TimeoutListener {
    void onTimeOut();
}
