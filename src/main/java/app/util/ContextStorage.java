package app.util;

/** Where the current {@link CallScope} of a thread is kept. */
public abstract class ContextStorage {
    /** Makes {@code toAttach} current and returns the scope that was current before. */
    public abstract CallScope enterContext(CallScope toAttach);

    /** Restores {@code toRestore} as current once {@code toDetach} is left. */
    public abstract void exitContext(CallScope toDetach, CallScope toRestore);

    public abstract CallScope currentContext();
}
