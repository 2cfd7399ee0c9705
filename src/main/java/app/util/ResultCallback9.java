/*
 * Callback that receives either a result value or the exception that prevented it.
 */
package app.util;

public interface ResultCallback9<T> {
    void onError(Exception exc);

    void onResult(T t);
}
