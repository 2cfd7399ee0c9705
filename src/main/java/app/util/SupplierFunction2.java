/*
 * Adapts a Factory into a Loader that ignores its input's value: load rejects a null input through
 * Preconditions6.checkNotNull, then returns supplier.get().
 */
package app.util;

import java.io.Serializable;

public final class SupplierFunction2<V> extends Loader<Object, V> implements Serializable {
  public final Factory<V> supplier;

  public SupplierFunction2(Factory<V> supplier) {
    this.supplier = Preconditions6.checkNotNull(supplier);
  }

  @Override
  public V load(Object input) {
    Preconditions6.checkNotNull(input);
    return supplier.get();
  }

  public static final long serialVersionUID = 0;
}
