package app.util;

/** A retried stream's step ({@link Writer2}) under the name {@link IndexWriter} gives it: it overrides {@code apply}. */
public interface Applier extends Writer2 {
    @Override
    void apply(EntryState state);
}
