package app.util;

import java.io.Serializable;

/** The serialized form of an empty contiguous set: its domain. */
public final class SetSerializedForm<C extends Comparable> implements Serializable {
    public static final long serialVersionUID = 0;

    public final DiscreteDomain<C> domain;

    public SetSerializedForm(DiscreteDomain<C> domain, Object unused) {
        this.domain = domain;
    }

    public Object readResolve() {
        return new EmptyImmutableSortedSet<C>(domain);
    }
}
