/*
 * Single-method callback; implementers receive onDonePressed with no arguments.
 */
package app.util;

public interface OnDoneListener {
    void onDonePressed();
}
