package app.util;

/** Base of the read-only iterators that the immutable collections hand out. */
public abstract class AbstractIterator<E> extends GSr<E> {
}
