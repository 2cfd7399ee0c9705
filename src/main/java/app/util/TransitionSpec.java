package app.util;

/** Marks the constructor of {@link ValueTransitionListener} that its subclasses call. */
public final class TransitionSpec {
    private TransitionSpec() {
    }
}
