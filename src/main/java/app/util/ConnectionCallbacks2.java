/*
 * Callback that maps a Worker request to a Registry and is told of resets.
 */
package app.util;

public interface ConnectionCallbacks2 {
    Registry process(Worker request);

    void onReset();
}
