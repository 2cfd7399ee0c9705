package app.util;

import java.util.AbstractSet;

/**
 * The base of {@link InsertionOrderedHashSet}: a set whose bulk operations are {@link AbstractSet}'s, over its
 * own {@code iterator}, {@code size}, {@code contains}, {@code add} and {@code remove}.
 */
public abstract class AbstractSetBase<E> extends AbstractSet<E> {
}
