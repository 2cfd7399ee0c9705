/*
 * Chainable builder that collects elements in ArrayBuilder storage and produces an ImmutableList.
 * Each add override only narrows the return type so that calls can be chained. build() sets
 * forceCopy and then wraps the first size slots of contents.
 */
package app.util;

import java.util.Iterator;

public final class ImmutableSortedCollectionBuilder<E> extends ArrayBuilder<E> {

    public ImmutableSortedCollectionBuilder() {
        // The default initial capacity is 4.
        this(4);
    }

    public ImmutableSortedCollectionBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public ImmutableSortedCollectionBuilder<E> add(E element) {
        super.add(element);
        return this;
    }

    @Override
    public ImmutableSortedCollectionBuilder<E> add(E... elements) {
        super.add(elements);
        return this;
    }

    @Override
    public ImmutableSortedCollectionBuilder<E> addAll(Iterable<? extends E> elements) {
        super.addAll(elements);
        return this;
    }

    @Override
    public ImmutableSortedCollectionBuilder<E> addAll(Iterator<? extends E> elements) {
        super.addAll(elements);
        return this;
    }

    public ImmutableSortedCollectionBuilder<E> addAllFrom(ImmutableSortedCollectionBuilder<E> arrayBuilder) {
        // Appends the first size elements of the other builder's contents array.
        addArray(arrayBuilder.contents, arrayBuilder.size);
        return this;
    }
    @Override
    public ImmutableList<E> build() {
        forceCopy = true;
        return ImmutableList.asImmutableList(contents, size);
    }
}
