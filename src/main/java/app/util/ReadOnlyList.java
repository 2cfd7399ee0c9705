package app.util;

/** An immutable list that shows the elements of another immutable collection in its order. */
public abstract class ReadOnlyList<E> extends ImmutableList<E> {
}
