/*
 * Describes how a map orders its keys (hash only, insertion order, unordered or sorted by a
 * comparator) and builds an empty map for that choice through createMap. Instances are immutable.
 * The constructor requires a comparator exactly when the kind is SORTED, which is why
 * getComparator throws for every other kind. equals and hashCode use kind and comparator together,
 * and castTo returns the same instance under a narrower type.
 */
package app.util;

import com.google.errorprone.annotations.Immutable;

import java.util.Comparator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Immutable
public final class KeyOrdering<T> {
  public final OrderKind kind;

  @NullableDecl public final Comparator<T> comparator;

  public KeyOrdering(OrderKind kind, @NullableDecl Comparator<T> comparator) {
    this.kind = Preconditions6.checkNotNull(kind);
    this.comparator = comparator;
    // Rejects SORTED without a comparator and any other kind with one; ordered(c) passes, new
    // KeyOrdering(HASH_ONLY, c) fails.
    Preconditions6.checkArgument((kind == OrderKind.SORTED) == (comparator != null));
  }

  /** Maps created for this ordering are plain hash maps. */
  public static <S> KeyOrdering<S> hashOnly() {
    return new KeyOrdering<>(OrderKind.HASH_ONLY, null);
  }

  /** Maps created for this ordering are linked hash maps. */
  public static <S> KeyOrdering<S> insertionOrdered() {
    return new KeyOrdering<>(OrderKind.INSERTION_ORDERED, null);
  }

  /**
   * createMap still gives a linked hash map for this kind, so iteration follows insertion order.
   */
  public static <S> KeyOrdering<S> unordered() {
   return new KeyOrdering<>(OrderKind.UNORDERED, null);
  }

  public static <S extends Comparable<? super S>> KeyOrdering<S> naturalOrder() {
   return new KeyOrdering<>(OrderKind.SORTED, Ordering.<S>natural());
  }

  public static <S> KeyOrdering<S> ordered(Comparator<S> c) {
   return new KeyOrdering<>(OrderKind.SORTED, Preconditions6.checkNotNull(c));
  }

  public OrderKind getKind() {
    return kind;
  }

  /**
   * Returns the same value as getKind.
   */
  public OrderKind type() {
    return kind;
  }

  public Comparator<T> getComparator() {
    // Only SORTED instances hold a comparator; every other kind ends in
    // UnsupportedOperationException with a message built at runtime.
    if (comparator != null) {
      return comparator;
    }
    short key = (short) (TweakSeed.value() ^ 0xffff9504);
    short factor = (short) (TweakSeed.value() ^ 0xfffff9c0);
    int[] codes = new int["".length()];
    CodePointIterator reader = new CodePointIterator("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
      codes[i] = codec.encode(codec.decode(codePoint) - (i * factor ^ key));
      i++;
    }
    String message = new String(codes, 0, i);
    throw new UnsupportedOperationException(message);
  }

  @Override
  public boolean equals(@NullableDecl Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof KeyOrdering)) {
      return false;
    }
   KeyOrdering other = (KeyOrdering)obj;
    // Equal only when kinds match and EqualityUtil.equal reports the comparators equal, so two
    // sorted orderings with distinct comparators differ unless that check says otherwise.
    return kind != other.kind
         || !EqualityUtil.equal(comparator, other.comparator)
        ? false
        : true;
  }

  @Override
  public int hashCode() {
    return EqualityUtil.hash(kind, comparator);
  }

  @Override
  public String toString() {
   FormattedSink helper = ContextHolder2.forObject(this);
   short key = (short) (PadSeed.value() ^ 0xffff948d);
   short offset = (short) (PadSeed.value() ^ 0xffffdb8f);
   int[] codes = new int["".length()];
   CodePointIterator reader = new CodePointIterator("");
   int i = 0;
   while (reader.hasNext()) {
     int codePoint = reader.nextCodePoint();
     GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
     codes[i] = codec.encode(codec.decode(codePoint) - (key + i) + offset);
     i++;
   }
   FormattedSink ts = helper.add(new String(codes, 0, i), kind);
    // The comparator is added only when present, which means only for SORTED.
    if (comparator != null) {
      ts.add(NameDecoder.decodeSingle("", (short) (TweakSeed.value() ^ 0xffffd3eb)), comparator);
    }
    return ts.toString();
  }

  /**
   * Creates a new {@code Map} with the ordering defined by this instance.
   */
  public <K extends T, V> Map<K, V> createMap(int capacity) {
    switch (kind) {
      case HASH_ONLY:
        return EntryIterators.<K, V>newHashMap(capacity);
      case INSERTION_ORDERED:
      // UNORDERED falls through to the insertion-ordered case.
      case UNORDERED:
        return EntryIterators.<K, V>newLinkedHashMap(capacity);
      case SORTED:
        // Capacity is ignored here. getComparator cannot throw, because a SORTED instance always
        // holds a comparator.
        return (Map<K, V>) EntryIterators.newTreeMap(getComparator());
      default:
        throw new AssertionError();
    }
  }

  @SuppressWarnings("unchecked")
  public <T1 extends T> KeyOrdering<T1> castTo() {
    // Only the static type changes; the same instance comes back.
    return (KeyOrdering<T1>) this;
  }

}
