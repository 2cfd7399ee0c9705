package app.util;

public interface Callback<T> {
    void onFailure(CallHandle<T> call, Throwable throwable);

    void onSuccess(CallHandle<T> call, ApiResult<T> apiResult);
}
