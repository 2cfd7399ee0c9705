package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A future whose result anyone holding it may set, once. */
public final class SettableFuture<V> extends TypedBase<V> {

  public static <V> SettableFuture<V> create() {
    return new SettableFuture<V>();
  }

  private SettableFuture() {
  }

  public boolean setResult(@NullableDecl V value) {
    return set(value);
  }
}
