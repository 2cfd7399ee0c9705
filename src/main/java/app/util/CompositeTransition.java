package app.util;

/** A visibility transition whose primary animation is configured by its parameters. */
public class CompositeTransition<P extends ViewTransition> extends DualTransition<P> {
    public CompositeTransition(P primaryAnimatorProvider, ViewTransition secondaryAnimatorProvider) {
        super(primaryAnimatorProvider, secondaryAnimatorProvider);
    }
}
