package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A two dimensional function mapping pairs of keys and values to transformed result values.
 */
public interface BinaryMapper<K, V1, V2> {

  /**
   * Returns a new value for the specified key-value pair.
   */
  V2 mapPair(@NullableDecl K key, @NullableDecl V1 value);
}
