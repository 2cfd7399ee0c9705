package app.util;

import android.content.Context;

/** Provides a way to transform decoded resources. */
public interface ResourceTransformer<T> extends Key {
  /**
   * Returns an optionally transformed version of the given resource {@link Recyclable}.
   *
   * @param context An {@link Context} to use if necessary.
   * @param resource The {@link Recyclable} to optionally transform.
   * @param outWidth The target width.
   * @param outHeight The target height.
   * @return A {@link Recyclable} containing the transformed resource, which may be the
   *         unmodified resource passed in as {@code resource}.
   */
  Recyclable<T> transform(Context context, Recyclable<T> resource, int outWidth, int outHeight);
}
