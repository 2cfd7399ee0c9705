package app.util;

/** A transition that does nothing: the target sets the resource itself. */
public final class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> INSTANCE = new NoTransition<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> get() {
        return (Transition<R>) INSTANCE;
    }

    @Override
    public boolean test(R current, DrawableHost2 host) {
        return false;
    }
}
