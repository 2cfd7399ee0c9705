/*
 * Single-method callback that implementers use to show a network error.
 */
package app.util;

public interface NetworkErrorListener {
    void showNetworkError();
}
