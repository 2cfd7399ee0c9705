package app.util;

/** Runs a {@link ViewAnimator} on the target's view when a resource first arrives from outside the memory cache. */
public final class ViewAnimatorFactory<R> implements TransitionFactory<R> {
    public final ViewAnimator animator;
    public PredicateWithVerifier<R> transition;

    public ViewAnimatorFactory(ViewAnimator animator) {
        this.animator = animator;
    }

    @Override
    public PredicateWithVerifier<R> build(PriorityLevel dataSource, boolean isFirstResource) {
        if (dataSource == PriorityLevel.MEMORY_CACHE || !isFirstResource) return NoTransition.get();
        if (transition == null) {
            transition = new AnimatingListener<>(animator);
        }
        return transition;
    }
}
