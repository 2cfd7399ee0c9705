/*
 * Wraps a reference so that an Equivalence, not the reference's own methods, decides equality and
 * hashing. Two wrappers are equal only when their equivalences are equal and that equivalence
 * judges the two references equivalent. The hash comes from the same equivalence, which keeps
 * equals and hashCode consistent.
 */
package app.util;

import java.io.Serializable;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A value whose equals and hashCode follow an {@link Equivalence} instead of its own. */
public final class KeyedValue<T> implements Serializable {

  public static final long serialVersionUID = 0;
  public final Equivalence<? super T> equivalence;
  @NullableDecl public final T reference;

  public KeyedValue(Equivalence<? super T> equivalence, @NullableDecl T reference, AccessMarker marker) {
    this.equivalence = Preconditions6.checkNotNull(equivalence);
    this.reference = reference;
  }

  @NullableDecl
  public T get() {
    return reference;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(@NullableDecl Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof KeyedValue) {
      KeyedValue<?> that = (KeyedValue<?>) obj;
      // Wrappers under different equivalences are never equal, even around the same reference,
      // since their hashes need not agree.
      if (this.equivalence.equals(that.equivalence)) {
        Equivalence<Object> equivalence = (Equivalence<Object>) this.equivalence;
        return equivalence.equivalent(this.reference, that.reference);
      }
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    return ((Equivalence<Object>) equivalence).hash(reference);
  }

  @Override
  public String toString() {
    return equivalence + ".wrap(" + reference + ")";
  }
}
