package app.util;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Static helpers for null-safe equality checks and hashing.
 */
public final class EqualityUtil extends ObjectMethodsBase {

  /**
   * Determines whether two possibly-null objects are equal. Returns:
   *
   * <ul>
   * <li>{@code true} if {@code a} and {@code b} are both null.
   * <li>{@code true} if {@code a} and {@code b} are both non-null and they are
   *     equal according to {@link Object#equals(Object)}.
   * <li>{@code false} in all other situations.
   * </ul>
   */
  public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Generates a hash code for multiple values by passing them to
   * {@link Arrays#hashCode(Object[])}.
   *
   * @param objects the objects to be hashed
   * @return a hash code based on the hash codes of the input values
   */
  public static int hash(@NullableDecl Object... objects) {
    return Arrays.hashCode(objects);
  }
}
