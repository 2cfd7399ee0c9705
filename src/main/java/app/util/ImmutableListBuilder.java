/*
 * Gathers elements in the inherited ArrayBuilder storage and builds an ElementFilter from them.
 * Each add method returns this builder so calls can be chained.
 */
package app.util;

import java.util.Iterator;

/** Collects elements for an immutable set; duplicates are dropped when the set is built. */
public class ImmutableListBuilder<E> extends ArrayBuilder<E> {

    public ImmutableListBuilder() {
        this(4);
    }

    public ImmutableListBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public ImmutableListBuilder<E> add(E element) {
        super.add(element);
        return this;
    }

    @Override
    public ImmutableListBuilder<E> addAll(E... elements) {
        super.addAll(elements);
        return this;
    }

    @Override
    public ImmutableListBuilder<E> addAll(Iterable<? extends E> elements) {
        super.addAll(elements);
        return this;
    }

    @Override
    public ImmutableListBuilder<E> addAll(Iterator<? extends E> elements) {
        super.addAll(elements);
        return this;
    }

    public ImmutableListBuilder<E> addAll(ImmutableListBuilder<E> other) {
        // Only the other builder's first size entries are added, not its whole contents array.
        addArray(other.contents, other.size);
        return this;
    }

    @Override
    public ElementFilter<E> build() {
        ElementFilter<E> result = ElementFilter.construct(size, contents);
        // Building changes this builder: size is reset to the built result's size and forceCopy is
        // set before the result is returned.
        size = result.size();
        forceCopy = true;
        return result;
    }
}
