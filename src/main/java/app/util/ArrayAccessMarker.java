package app.util;

/** Marks the constructors of the immutable primitive arrays meant for their own builders and views. */
public final class ArrayAccessMarker {
    private ArrayAccessMarker() {}
}
