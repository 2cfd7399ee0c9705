/*
 * Receives the outcome of an operation as a StatusResult, and on failure also a ScheduleCallback.
 */
package app.util;

public interface ResultListener4<T> {
    void onSuccess(StatusResult<T> result);

    void onFailure(StatusResult<T> result, ScheduleCallback forError);
}
