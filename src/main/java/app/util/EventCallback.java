/*
 * Receives the result of an event together with the spec that produced it.
 */
package app.util;

public interface EventCallback {
    void onResult(EventSpec eventSpec, EventResult eventResult);
}
