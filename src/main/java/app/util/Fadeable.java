package app.util;

/** Content that fades its parts in and out with the bar that shows it. */
public interface Fadeable {
    void animateIn(int delay, int duration);

    void animateOut(int delay, int duration);

    /** Fades the content in: the same as {@link #animateIn}. */
    default void animateTo(int delay, int duration) {
        animateIn(delay, duration);
    }

    /** Fades the content out: the same as {@link #animateOut}. */
    default void animateRotation(int delay, int duration) {
        animateOut(delay, duration);
    }
}
