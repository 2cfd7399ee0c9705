/*
 * Immutable record of a name, a type, an optional parent, four long values and two lists of items.
 * The constructor requires that additions and removals are not both non-empty. It stores both
 * lists through Preconditions6.immutableCopy.
 */
package app.util;

import java.util.List;

import javax.annotation.Nullable;

public final class Envelope {

  public final String name;
  public final EnvelopeType type;
  @Nullable public final MetricsBatch parent;
  public final long startTime;
  public final long offset;
  public final long length;
  public final long capacity;
  public final List<EnvelopeItem> additions;
  public final List<EnvelopeItem> removals;

  public Envelope(
      String name,
      EnvelopeType type,
      MetricsBatch parent,
      long startTime,
      long offset,
      long length,
      long capacity,
      List<EnvelopeItem> additions,
      List<EnvelopeItem> removals,
      EnvelopeMarker marker) {
    // The marker argument is ignored; construction goes to the main constructor.
    this(name, type, parent, startTime, offset, length, capacity, additions, removals);
  }

  public Envelope(
      String name,
      EnvelopeType type,
      @Nullable MetricsBatch parent,
      long startTime,
      long offset,
      long length,
      long capacity,
      List<EnvelopeItem> additions,
      List<EnvelopeItem> removals) {
    // additions and removals may not both be non-empty
    Preconditions6.checkArgument(additions.isEmpty() || removals.isEmpty(), StringDecoderA2.decode("", (short) (XorShiftState.seedValue() ^ 0xffff8297)));
    this.name = name;
    this.type = type;
    this.parent = parent;
    this.startTime = startTime;
    this.offset = offset;
    this.length = length;
    this.capacity = capacity;
    this.additions = Preconditions6.immutableCopy(additions);
    this.removals = Preconditions6.immutableCopy(removals);
  }
}
