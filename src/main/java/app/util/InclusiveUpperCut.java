/*
 * Models a cut placed just below its endpoint. A value lies above it once it is at least the
 * endpoint, so as a lower bound it includes the endpoint and as an upper bound it excludes it.
 * withLowerBound and withUpperBound adjust the cut over a discrete domain, moving it below
 * domain.neighbor(endpoint), or to an extreme cut when there is no neighbour. The '[' and ')' text
 * forms match these bound types.
 */
package app.util;

/** Implementation detail for the internal structure of {@link Range} instances. */
@SuppressWarnings("rawtypes")
public final class InclusiveUpperCut<C extends Comparable> extends Cut<C> {
  public InclusiveUpperCut(C endpoint) {
    // Null endpoints are rejected, since the comparisons and hashCode dereference the endpoint.
    super(Checks.checkNotNull(endpoint));
  }

  @Override
  public boolean isLessThan(C value) {
    // Example: with endpoint 5, values 5 and 7 give true and 4 gives false.
    return Range.compareValues(endpoint, value) <= 0;
  }

  @Override
  public BoundType typeAsLowerBound() {
    return BoundType.CLOSED;
  }

  @Override
  public BoundType typeAsUpperBound() {
    return BoundType.OPEN;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Cut<C> withLowerBound(final BoundType boundType, final DiscreteDomain<C> domain) {
    switch (boundType) {
      case CLOSED:
        return this;
      case OPEN:
        // For an open lower bound, the cut moves below domain.neighbor(endpoint), and a null
        // neighbour yields aboveAll.
        C next = domain.neighbor(endpoint);
        return (next == null) ? Cut.aboveAll() : new BelowValueCut<>(next);
      default:
        throw new AssertionError();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Cut<C> withUpperBound(final BoundType boundType, final DiscreteDomain<C> domain) {
    switch (boundType) {
      case CLOSED:
        C next = domain.neighbor(endpoint);
        // For a closed upper bound, the cut moves below domain.neighbor(endpoint), and a null
        // neighbour yields belowAll.
        return (next == null) ? Cut.belowAll() : new BelowValueCut<>(next);
      case OPEN:
        return this;
      default:
        throw new AssertionError();
    }
  }

  @Override
  public void describeAsLowerBound(StringBuilder sb) {
    sb.append('[').append(endpoint);
  }

  @Override
  public void describeAsUpperBound(StringBuilder sb) {
    sb.append(endpoint).append(')');
  }

  @Override
  public C leastValueAbove(DiscreteDomain<C> domain) {
    // The endpoint itself is the least value above this cut, because the cut sits just below it.
    return endpoint;
  }

  @Override
  public C greatestValueBelow(DiscreteDomain<C> domain) {
    return domain.neighbor(endpoint);
  }

  @Override
  public int hashCode() {
    // Hashes by endpoint alone, so cuts sharing an endpoint share a hash.
    return endpoint.hashCode();
  }

  @Override
  public String toString() {
    String text = String.valueOf(endpoint);
    // Sizes the builder for the endpoint text plus two characters.
    int capacity = String.valueOf(text).length() + 2;
    StringBuilder builder = new StringBuilder(capacity);
    // The prefix shifts each code by (position * step) XOR key, since * binds tighter than ^. Both
    // key and step come from the seed.
    short prefixKey = (short) (SeedProvider.seedValue() ^ 0xffff93cc);
    short prefixStep = (short) (SeedProvider.seedValue() ^ 0xffffee55);
    int[] prefixCodes = new int["".length()];
    CharCursor prefixCursor = new CharCursor("");
    int prefixCount = 0;
    while (prefixCursor.hasMore()) {
      int ch = prefixCursor.nextChar();
      CharCodec mapper = CharCodec.of(ch);
      prefixCodes[prefixCount] = mapper.fromCode((prefixCount * prefixStep ^ prefixKey) + mapper.toCode(ch));
      prefixCount++;
    }
    StringBuilder prefixed = builder.append(new String(prefixCodes, 0, prefixCount)).append(text);
    short suffixKey = (short) (SeedProvider.seedValue() ^ 0xffff8592);
    short suffixOffset = (short) (SeedProvider.seedValue() ^ 0xffffc526);
    int[] suffixCodes = new int["".length()];
    CharCursor suffixCursor = new CharCursor("");
    int suffixCount = 0;
    while (suffixCursor.hasMore()) {
      int ch = suffixCursor.nextChar();
      CharCodec mapper = CharCodec.of(ch);
      // The suffix shifts each code by its key plus the position minus the offset.
      suffixCodes[suffixCount] = mapper.fromCode(suffixKey + suffixCount + mapper.toCode(ch) - suffixOffset);
      suffixCount++;
    }
    return prefixed.append(new String(suffixCodes, 0, suffixCount)).toString();
  }
  public static final long serialVersionUID = 0L;
}
