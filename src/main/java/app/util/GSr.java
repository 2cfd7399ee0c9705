package app.util;

/** A read-only iterator of the multiset and map views. */
public abstract class GSr<E> extends ReadOnlyIterator<E> {
}
