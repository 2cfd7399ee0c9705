/*
 * Abstract ordered boundary on a Comparable endpoint, with shared sentinels below and above every
 * value and subclasses tied to a concrete endpoint. compareTo finds the sentinels by identity,
 * orders other cuts by endpoint and breaks ties by whether each side is a BelowValueCut. equals
 * reuses that ordering, and subclasses supply bound types, domain stepping, descriptions and
 * hashCode.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class Cut<C extends Comparable> implements Comparable<Cut<C>>, Serializable {
  public static final long serialVersionUID = 0;
  @NullableDecl
  public final C endpoint;

  public Cut(@NullableDecl C endpoint) {
    this.endpoint = endpoint;
  }

  public abstract boolean isLessThan(C value);

  public abstract BoundType typeAsLowerBound();

  public abstract BoundType typeAsUpperBound();

  public abstract Cut<C> withLowerBound(BoundType boundType, DiscreteDomain<C> domain);

  public abstract Cut<C> withUpperBound(BoundType boundType, DiscreteDomain<C> domain);

  public abstract void describeAsLowerBound(StringBuilder stringBuilder);

  public abstract void describeAsUpperBound(StringBuilder stringBuilder);

  public abstract C leastValueAbove(DiscreteDomain<C> discreteDomain);

  public abstract C greatestValueBelow(DiscreteDomain<C> discreteDomain);

  /**
   * By default the cut is returned unchanged; subclasses may override this to normalise against
   * the given domain.
   */
  public Cut<C> canonical(DiscreteDomain<C> domain) {
    return this;
  }

  @Override
  public int compareTo(Cut<C> that) {
    // The sentinels are singletons, so identity checks find them before any endpoints are
    // compared.
    if (that == (Cut) aboveAll()) {
      return 1;
    }
    if (that == (Cut) belowAll()) {
      return -1;
    }
    int result = Range.compareValues(this.endpoint, that.endpoint);
    if (result != 0) {
      return result;
    }
    // When the endpoints are equal, only the cut kind decides the order, so two cuts of the same
    // kind at the same value compare as 0.
    return BooleanArrays.compare(this instanceof BelowValueCut, that instanceof BelowValueCut);
  }

  public C getValue() {
    return endpoint;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Cut) {
      Cut<C> that = (Cut<C>) o;
      try {
        int compareResult = compareTo(that);
        return compareResult == 0;
      } catch (ClassCastException wft) {
        return false;
      }
    }
    return false;
  }

  @Override
  public abstract int hashCode();

  @SuppressWarnings("unchecked")
  public static <C extends Comparable> Cut<C> belowAll() {
    return (Cut) NoneValue.getInstance();
  }

  @SuppressWarnings("unchecked")
  public static <C extends Comparable> Cut<C> aboveAll() {
    return (Cut) AboveAllValue.getInstance();
  }

  public static <C extends Comparable> Cut<C> belowValue(C endpoint) {
    return new InclusiveUpperCut<>(endpoint);
  }

  public static <C extends Comparable> Cut<C> aboveValue(C endpoint) {
    return new BelowValueCut<>(endpoint);
  }
}
