package app.util;

import java.io.Serializable;

/** Serializable form of a range set: its ranges and its domain. */
public class RangeSetSerialization<C extends Comparable> implements Serializable {

  public final ImmutableList<Range<C>> segments;
  public final DiscreteDomain<C> domain;

  public RangeSetSerialization(ImmutableList<Range<C>> segments, DiscreteDomain<C> domain) {
    this.segments = segments;
    this.domain = domain;
  }

  public Object toRangeSet() {
    return new ImmutableRangeSet<C>(segments).withDomain(domain);
  }

}
