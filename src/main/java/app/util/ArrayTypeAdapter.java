/*
 * Converts Java arrays of any component type to and from JSON arrays, passing each element through
 * an element adapter wrapped in RuntimeTypeAdapter. Reading buffers the elements in a list and
 * then copies them into an array created reflectively. Writing walks the array reflectively, so
 * primitive arrays are handled too. A JSON null maps to a null array in both directions.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapt an array of objects or primitives.
 */
@SuppressWarnings("rawtypes")
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
  public static final TypeAdapterFactory FACTORY = new ArrayAdapterFactory();

  public final Class<E> componentType;
  public final TypeAdapter<E> elementAdapter;

  public ArrayTypeAdapter(FloatSink ownerGson, TypeAdapter<E> elementAdapter, Class<E> elementType) {
    this.elementAdapter =
        new RuntimeTypeAdapter<>(ownerGson, elementAdapter, elementType);
    this.componentType = elementType;
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    // The length is unknown until endArray, so elements are buffered first. Array.set unboxes each
    // value when componentType is primitive.
    List<E> list = new ArrayList<>();
    in.beginArray();
    while (in.hasNext()) {
      E instance = elementAdapter.read(in);
      list.add(instance);
    }
    in.endArray();
    int length = list.size();
    Object array = Array.newInstance(componentType, length);
    for (int i = 0; i < length; i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter2 out, Object array) throws IOException {
    if (array == null) {
      out.nullValue();
      return;
    }

    out.beginArray();
    for (int i = 0, length = Array.getLength(array); i < length; i++) {
      E value = (E) Array.get(array, i);
      elementAdapter.write(out, value);
    }
    out.endArray();
  }
}
