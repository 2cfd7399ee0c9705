/*
 * Creates type adapters for Map types in the Gson style. A non-map type gets null. For a map type,
 * the factory resolves the key and value types, gets an adapter for each from the FloatSink
 * context and a constructor for the map type, and combines these with this factory into a
 * MapTypeAdapter.
 */
package app.util;

import java.lang.reflect.Type;
import java.util.Map;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
  public final ConstructorConstructor constructorConstructor;
  /**
   * Not read here. It reaches MapTypeAdapter through the this reference passed at construction.
   */
  public final boolean complexMapKeySerialization;

  public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor,
      boolean complexMapKeySerialization) {
    this.constructorConstructor = constructorConstructor;
    this.complexMapKeySerialization = complexMapKeySerialization;
  }

  @Override
  public <T> TypeAdapter<T> create(FloatSink gson, TypeToken<T> type) {
    Type type2 = type.getType();

    Class<? super T> rawType = type.getRawType();
    // Tests the raw class, so any Map subtype or implementation is accepted, for example a HashMap
    // or TreeMap type.
    if (!Map.class.isAssignableFrom(rawType)) {
      return null;
    }

    // Index 0 is the key type and index 1 is the value type. For example, Map<String, Integer>
    // gives String and Integer.
    Type[] keyAndValueTypes = TypeUtils.getMapKeyAndValueTypes(type2, TypeUtils.getRawType(type2));
    TypeAdapter<?> keyAdapter = getKeyAdapter(gson, keyAndValueTypes[0]);
    // The value adapter always comes from the context. Only the key adapter has a special case.
    TypeAdapter<?> valueAdapter = gson.getAdapter(TypeToken.fromType(keyAndValueTypes[1]));
    ObjectConstructor<T> constructor = constructorConstructor.get(type);

    TypeAdapter<T> result = new MapTypeAdapter(this, gson, keyAndValueTypes[0], keyAdapter, keyAndValueTypes[1], valueAdapter, constructor);

    return result;
  }

  /**
   * Boolean keys, primitive or boxed, use BOOLEAN_AS_STRING. Every other key type uses the adapter
   * that the context supplies.
   */
  private TypeAdapter<?> getKeyAdapter(FloatSink context, Type keyType) {
    return (keyType == boolean.class || keyType == Boolean.class) ? TypeAdapters.BOOLEAN_AS_STRING
        : context.getAdapter(TypeToken.fromType(keyType));
  }
}
