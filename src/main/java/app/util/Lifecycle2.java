/*
 * A pair of lifecycle callbacks, onStart and onStop, both taking no arguments.
 */
package app.util;

public interface Lifecycle2 {
    void onStart();

    void onStop();
}
