package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A set view whose {@code hashCode} and {@code equals} follow the {@link Set} contract.
 */
public class DelegatingSet extends EntrySetView6 implements Set {

  public DelegatingSet(BackingCollection delegate) {
    super(delegate);
  }

  @Override
  public int hashCode() {
    return SetSupport.hashCodeOf(this);
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    return SetSupport.equalsOf(this, object);
  }
}
