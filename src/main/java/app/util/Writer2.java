package app.util;

/**
 * A step recorded for a retried stream, replayed on each attempt (see {@link EventRegistry}).
 * Steps name their action differently; each name below hands on to the next, so a step
 * overrides whichever one it uses.
 */
public interface Writer2 {
    /** Replays this step on {@code attempt}. */
    default void runWith(EntryState attempt) {
        accept(attempt);
    }

    default void accept(EntryState attempt) {
        apply(attempt);
    }

    default void apply(EntryState attempt) {
        applyTo(attempt);
    }

    default void applyTo(EntryState attempt) {
        onFlush(attempt);
    }

    default void onFlush(EntryState attempt) {
        visit(attempt);
    }

    default void visit(EntryState attempt) {
        throw new UnsupportedOperationException();
    }
}
