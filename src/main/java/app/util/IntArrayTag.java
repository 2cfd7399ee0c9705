package app.util;

/** Marks the constructor of {@link ImmutableIntArray} meant for its own builder. */
public final class IntArrayTag {
    private IntArrayTag() {}
}
