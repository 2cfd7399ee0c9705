/*
 * Supplies a new empty EnumSet of one fixed enum type on every get call, so callers never share a
 * set.
 */
package app.util;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

public final class EnumSetFactory<V extends Enum<V>> implements Factory<Set<V>>, Serializable {
  public final Class<V> enumType;
  public EnumSetFactory(Class<V> enumType) {
    this.enumType = Preconditions6.checkNotNull(enumType);
  }

  @Override
  public Set<V> get() {
    return EnumSet.noneOf(enumType);
  }
}
