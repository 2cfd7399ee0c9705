package app.util;

/** Told the size a target wants, once it is known. */
public interface ViewSizeObserver {
    void onSizeReady(int width, int height);
}
