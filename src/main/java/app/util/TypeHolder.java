/*
 * A StreamCodec that can also report the Class of the T it handles.
 */
package app.util;

public interface TypeHolder<T> extends StreamCodec<T> {
  public Class<T> getType();
}
