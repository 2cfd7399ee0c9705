/*
 * A table cell holding a row key, column key and value, each of which may be null.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface Cell<R, C, V> {
  @NullableDecl
  R getRowKey();

  @NullableDecl
  C getColumnKey();

  @NullableDecl
  V getValue();

  @Override
  boolean equals(@NullableDecl Object obj);

  @Override
  int hashCode();
}
