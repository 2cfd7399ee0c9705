/*
 * Creates an enum type adapter for any enum type token and returns null for non-enum types and for
 * Enum itself.
 */
package app.util;

public class EnumTypeAdapterFactory implements Factory3
{
   @SuppressWarnings({ "rawtypes", "unchecked" })
   @Override
   public <T> TypeAdapter<T> create(FloatSink mapper, TypeToken<T> type)
   {
      Class<? super T> rawType = type.getRawType();
      if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class)
      {
         return null;
      }
      if (!rawType.isEnum())
      {
         // A constant with a body has an anonymous subclass as its class, so the adapter is built
         // for the enclosing enum.
         rawType = rawType.getSuperclass(); // handle anonymous subclasses
      }
      return (TypeAdapter<T>) new EnumTypeAdapter(rawType);
   }
}
