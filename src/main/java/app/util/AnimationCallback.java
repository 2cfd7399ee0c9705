package app.util;

/** Callbacks around an animation: attached to and detached from its view, and finished. */
public interface AnimationCallback {
    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onFinished() {
    }
}
