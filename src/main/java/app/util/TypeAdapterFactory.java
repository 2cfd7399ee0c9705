package app.util;

/** Makes type adapters for the types it supports; returns null for the others. */
public interface TypeAdapterFactory {

    <T> TypeAdapter<T> create(FloatSink gson, TypeToken<T> type);
}
