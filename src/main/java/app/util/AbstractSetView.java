package app.util;

import java.util.AbstractSet;
import java.util.Set;

/** A live, read-only view of a set computed from other sets (union, intersection, ...). */
public abstract class AbstractSetView<E> extends AbstractSet<E> {

    public AbstractSetView() {
    }

    public AbstractSetView(AccessMarker marker) {
    }

    /** An immutable copy of the elements the view holds now. */
    public ElementFilter<E> toImmutableSet() {
        return ElementFilter.copyOf(this);
    }

    /** Adds the view's elements to the given set and returns it. */
    public <S extends Set<E>> S copyInto(S set) {
        set.addAll(this);
        return set;
    }
}
