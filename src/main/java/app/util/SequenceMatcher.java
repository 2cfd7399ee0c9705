package app.util;

/** Matches a sequence of names from {@code start}; answers how many it matched (or -1). */
public interface SequenceMatcher {
    int match(Credentials2[] tokens, int start, int max);
}
