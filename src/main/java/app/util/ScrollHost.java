package app.util;

/** Told when the view tree it watches has scrolled. */
public interface ScrollHost {
    void onHostScrolled();
}
