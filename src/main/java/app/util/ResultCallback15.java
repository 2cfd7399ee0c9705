/*
 * Gets a call's outcome: an ApiResult on success, a Throwable on failure.
 */
package app.util;

public interface ResultCallback15<T> {
    void onFailure(CallHandle<T> call, Throwable throwable);

    void onSuccess(CallHandle<T> call, ApiResult<T> apiResult);
}
