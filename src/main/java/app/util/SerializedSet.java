package app.util;

import java.io.Serializable;

/** The serialized form of a non-empty contiguous set: its range and domain. */
public final class SerializedSet<C extends Comparable> implements Serializable {
    public static final long serialVersionUID = 0;

    public final Range<C> range;
    public final DiscreteDomain<C> domain;

    public SerializedSet(Range<C> range, DiscreteDomain<C> domain, Object unused) {
        this.range = range;
        this.domain = domain;
    }

    public Object readResolve() {
        return BoundedRangeSet.createSet(range, domain);
    }
}
