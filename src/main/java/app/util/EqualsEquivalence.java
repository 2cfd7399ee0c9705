/*
 * Equivalence that defers to each object's own equals and hashCode, with one shared instance.
 */
package app.util;

import java.io.Serializable;

/** Equivalence by {@link Object#equals} and {@link Object#hashCode}. */
public final class EqualsEquivalence extends Equivalence<Object> implements Serializable {

  public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();
  public static final long serialVersionUID = 1;

  @Override
  public boolean doEquivalent(Object a, Object b) {
    return a.equals(b);
  }

  @Override
  public int doHash(Object o) {
    return o.hashCode();
  }

  /**
   * Deserializing yields the shared INSTANCE, so no second copy appears.
   */
  private Object readResolve() {
    return INSTANCE;
  }
}
