/*
 * Singleton ordering that compares values with their own compareTo. Both arguments pass through
 * NullChecks before the comparison is made. The null-tolerant variants are built by the superclass
 * on the first request and cached. reverse hands back the shared EmptyOrdering instance instead of
 * building a new ordering.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An ordering that uses the natural order of the values.  The ordering throws a {@link
 * NullPointerException} when passed a null parameter.
 */
public final class NaturalOrdering extends Ordering<Comparable> implements Serializable {
  public static final NaturalOrdering INSTANCE = new NaturalOrdering();

  /**
   * These caches are transient, so they are not serialized and start null until first requested.
   */
  @NullableDecl public transient Ordering<Comparable> nullsFirst;
  @NullableDecl public transient Ordering<Comparable> nullsLast;

  @SuppressWarnings("unchecked")
  @Override
  public int compare(Comparable left, Comparable right) {
    NullChecks.checkNotNull(left);
    NullChecks.checkNotNull(right);
    return left.compareTo(right);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <S extends Comparable> Ordering<S> nullsLast() {
    // This lazy fill is unsynchronized: concurrent first calls may each build an ordering, and the
    // last write wins.
    Ordering result = nullsLast;
    if (result == null) {
      result = super.nullsLast();
      nullsLast = result;
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <S extends Comparable> Ordering<S> nullsFirst() {
    Ordering result = nullsFirst;
    if (result == null) {
      result = super.nullsFirst();
      nullsFirst = result;
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <S extends Comparable> Ordering<S> reverse() {
    return (Ordering) EmptyOrdering.INSTANCE;
  }

  private Object resolveInstance() {
    return INSTANCE;
  }

  @Override
  public String toString() {
    return ApkPathResolver.decodeXorText("",
            (short)(SeedProvider.seedValue() ^ 0xffff8bc9));
  }

  public static final long SERIAL_VERSION = 0L;
}
