/*
 * Callback that reports an integer progress value for a form field view.
 */
package app.util;

public interface ProgressListener2 {
    void onProgress(FormFieldView fieldView, int i);
}
