package app.util;

/**
 * Creates a {@link TypeAdapter} for a {@link TypeToken}.
 */
public interface Factory3 extends TypeAdapterFactory {
  <T> TypeAdapter<T> create(FloatSink sink, TypeToken<T> type);
}
