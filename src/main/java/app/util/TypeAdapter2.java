package app.util;

import java.io.IOException;

import javax.annotation.Nullable;

public abstract class TypeAdapter2<T> {
  /** Writes {@code value} to {@code out}. */
  public abstract void write(FormRequestBuilder out, @Nullable T value) throws IOException;

  /** Wraps this adapter for iterables of {@code T}. */
  public final TypeAdapter2<Iterable<T>> asIterable() {
    return new IterableTypeAdapter<>(this);
  }

  /** Wraps this adapter as one typed on {@code Object}. */
  public final TypeAdapter2<Object> asNullable() {
    return new ArrayEncoder(this);
  }
}
