package app.util;

/** A request a CallbackRegistry is asked whether it matches. */
public interface CallbackRequest {
}
