package app.util;

import javax.annotation.Nullable;

/** Provides a @Nullable value. */
public interface NullableProvider<T> extends TypeHolder<T> {
  @Nullable
  T getNullableValue();
}
