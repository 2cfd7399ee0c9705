/*
 * Reads any JSON value into plain Java values, and writes values by deferring to the adapter
 * registered for their runtime class. read recurses through arrays and objects, building a List
 * for each array and an EntryTable map for each object, and leaves numbers to the configured
 * NumberStrategy. FACTORY is one shared factory for the DOUBLE policy, which getFactory hands out
 * instead of making a new one.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {
   public static final TypeAdapterFactory FACTORY = newFactory(ToNumberPolicy.DOUBLE);
   public final FloatSink gson;
   public final NumberStrategy delegate;

   public ObjectTypeAdapter(FloatSink gson, NumberStrategy delegate) {
      this.gson = gson;
      this.delegate = delegate;
   }

   public static TypeAdapterFactory newFactory(NumberStrategy objectToNumberStrategy) {
      return new ObjectTypeAdapterFactory(objectToNumberStrategy);
   }

   public static TypeAdapterFactory getFactory(NumberStrategy objectToNumberStrategy) {
      // Strategies are compared by identity. Only ToNumberPolicy.DOUBLE reuses FACTORY; any other
      // strategy gets a new factory on each call.
      return objectToNumberStrategy == ToNumberPolicy.DOUBLE ? FACTORY : newFactory(objectToNumberStrategy);
   }

   @Override
   public Object read(JsonReader in) throws IOException {
      JsonToken token = in.peek();
      switch(token) {
      case BEGIN_ARRAY:
         List<Object> list = new ArrayList();
         in.beginArray();

         while(in.hasNext()) {
            // Each element is read by a recursive call, so every level of nesting in the input
            // adds one Java stack frame.
            list.add(this.read(in));
         }

         in.endArray();
         return list;
      case BEGIN_OBJECT:
         Map<String, Object> map = new EntryTable();
         in.beginObject();

         while(in.hasNext()) {
            map.put(in.nextName(), this.read(in));
         }

         in.endObject();
         return map;
      case STRING:
         return in.nextString();
      case NUMBER:
         // The number's Java type is chosen by the delegate strategy, not here.
         return this.delegate.readNumber(in);
      case BOOLEAN:
         return in.nextBoolean();
      case NULL:
         in.nextNull();
         return null;
      default:
         // Any token not handled above ends reading with an IllegalStateException.
         throw new IllegalStateException();
      }
   }

   @Override
   public void write(JsonWriter2 out, Object value) throws IOException {
      if (value == null) {
         out.nullValue();
      } else {
         // The adapter is looked up for the value's runtime class, not for Object.
         TypeAdapter typeAdapter = this.gson.getAdapter(value.getClass());
         // If the lookup returns this adapter type again, for example for a plain Object instance,
         // delegating would recurse without end. The value is written as an empty object {}
         // instead.
         if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
         } else {
            typeAdapter.write(out, value);
         }
      }

   }

   public ObjectTypeAdapter(FloatSink gson, NumberStrategy delegate, ObjectTypeAdapterFactory factory) {
      // The factory argument is ignored; this matches the two-argument constructor.
      this(gson, delegate);
   }
}
