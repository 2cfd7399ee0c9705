package app.util;

/** A visibility transition built from a primary and a secondary animation. */
public class AnimationConfig<P extends ViewTransition> extends DualTransition<P> {
    public AnimationConfig(P primaryAnimatorProvider, ViewTransition secondaryAnimatorProvider) {
        super(primaryAnimatorProvider, secondaryAnimatorProvider);
    }
}
