/*
 * A single-method callback that receives a Throwable from whoever reports it.
 */
package app.util;

public interface ErrorListener2 {
    void onError(Throwable throwable);
}
