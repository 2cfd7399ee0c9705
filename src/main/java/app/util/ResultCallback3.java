package app.util;

public interface ResultCallback3 {
    void onSuccess(String result);
    void onFailure(int result, String errorMsg);
}
