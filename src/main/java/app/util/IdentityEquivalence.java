/*
 * A serializable singleton equivalence whose hash is the identity hash code, and whose
 * deserialized copies resolve to the shared INSTANCE.
 */
package app.util;

import java.io.Serializable;

/** Equivalence by identity ({@code ==}) and identity hash codes. */
public final class IdentityEquivalence extends Equivalence<Object> implements Serializable {

  public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();
  public static final long serialVersionUID = 1;

  @Override
  public boolean doEquivalent(Object a, Object b) {
    return false;
  }

  @Override
  public int doHash(Object o) {
    // Ignores any overridden hashCode, so distinct but equal objects usually hash differently.
    return System.identityHashCode(o);
  }

  private Object readResolve() {
    return INSTANCE;
  }
}
