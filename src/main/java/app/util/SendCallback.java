package app.util;

/** Told when the runtime has taken an event to send. */
public interface SendCallback extends DataCallback {
}
