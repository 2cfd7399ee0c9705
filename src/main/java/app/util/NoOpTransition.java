package app.util;

/** The transition factory of requests that show their resource without a transition. */
public final class NoOpTransition<R> implements TransitionFactory<R> {
    public static final NoOpTransition<?> INSTANCE = new NoOpTransition<>();

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getInstance() {
        return (TransitionFactory<R>) INSTANCE;
    }

    @Override
    public PredicateWithVerifier<R> build(PriorityLevel dataSource, boolean isFirstResource) {
        return NoTransition.get();
    }
}
