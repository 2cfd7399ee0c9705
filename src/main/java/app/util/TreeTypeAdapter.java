package app.util;

import java.io.IOException;

/**
 * Adapts a tree-style serializer and deserializer as a streaming TypeAdapter. Since either
 * of them may be missing, this class falls back to a delegate adapter in that direction.
 *
 * @param <T> the Java type of the element being handled
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
  public final Serializer<T> serializer;
  public final Deserializer<T> deserializer;
  public final FloatSink factory;
  public final TypeToken<T> typeToken;
  public final TypeAdapterFactory factoryRef;

  /**
   * Lazily created adapter used when the serializer or the deserializer is missing.
   */
  public TypeAdapter<T> delegate;

  public final ContextImpl delegateContext = new ContextImpl(this, null);

  public TreeTypeAdapter(Serializer<T> serializer, Deserializer<T> deserializer,
      FloatSink factory, TypeToken<T> typeToken, TypeAdapterFactory factoryRef) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.factory = factory;
    this.typeToken = typeToken;
    this.factoryRef = factoryRef;
  }

  /**
   * Returns a new factory that will match each type against {@code exactType}.
   */
  public static TypeAdapterFactory newFactory(TypeToken<?> exactType,
      Object typeAdapter) {
    return new SingleTypeAdapterFactory2(typeAdapter, exactType, false, null);
  }

  /**
   * Returns a new factory that will match each type against {@code exactType}, also by raw
   * type when {@code exactType} is itself a raw type.
   */
  public static TypeAdapterFactory newExactTypeFactory(TypeToken<?> exactType,
      Object typeAdapter) {
    final boolean isSingleton = exactType.getType() == exactType.getRawType();
    return new SingleTypeAdapterFactory2(typeAdapter, exactType, isSingleton, null);
  }

  /**
   * Returns a new factory that will match each type's raw type for assignability to
   * {@code matchRawType}.
   */
  public static TypeAdapterFactory newFactoryForRawType(Class<?> matchRawType,
      Object typeAdapter) {
    return new SingleTypeAdapterFactory2(typeAdapter, null, false, matchRawType);
  }

  @Override public T read(JsonReader in) throws IOException {
    if (deserializer == null) {
      return delegate().read(in);
    }
    JsonElement value = ValueReader2.readElement(in);
    if (value.getIsJsonMediaQualifierBlob()) {
      return null;
    }
    return deserializer.deserialize(value, typeToken.getType(), delegateContext);
  }

  @Override public void write(JsonWriter2 out, T value) throws IOException {
    if (serializer == null) {
      delegate().write(out, value);
      return;
    }
    if (value == null) {
      out.nullValue();
      return;
    }
    JsonElement tree = serializer.serialize(value, typeToken.getType(), delegateContext);
    ValueReader2.writeElement(tree, out);
  }

  private TypeAdapter<T> delegate() {
    TypeAdapter<T> d = delegate;
    return d != null
        ? d
        : (delegate = factory.getDelegateAdapter(factoryRef, typeToken));
  }
}
