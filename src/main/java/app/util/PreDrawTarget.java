package app.util;

/** Told before each draw that its layout may have changed. */
public interface PreDrawTarget {
    void invalidateLayout();
}
