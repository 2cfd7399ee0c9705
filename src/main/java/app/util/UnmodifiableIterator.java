package app.util;

/** A read-only iterator, as the immutable lists and sorted sets hand out. */
public abstract class UnmodifiableIterator<E> extends AbstractIterator<E> {
}
