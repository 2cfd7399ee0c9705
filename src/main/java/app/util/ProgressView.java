package app.util;

/**
 * Contract for a view that displays progress as an int value and can be made visible.
 */
public interface ProgressView {

    void setProgress(int value);

    void show();
}
