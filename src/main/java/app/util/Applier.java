package app.util;

/** Applies a change to an entry's state. */
public interface Applier {
    void apply(EntryState state);
}
