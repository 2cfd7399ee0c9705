/*
 * Writes every element of an array through a single element adapter, in index order, using
 * reflection so arrays of primitives and of objects both work.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.annotation.Nullable;

public class ArrayEncoder extends TypeAdapter2<Object> {
   public final TypeAdapter2 elementAdapter;

   public ArrayEncoder(TypeAdapter2 elementAdapter) {
      this.elementAdapter = elementAdapter;
   }

   @Override
   public void write(FormRequestBuilder out, @Nullable Object value) throws IOException {
      // A null array writes nothing, as does an empty one.
      if (value == null) {
         return;
      }

      int length = Array.getLength(value);
      for (int i = 0; i < length; ++i) {
         // Array.get boxes primitive elements, so the adapter receives, for example, an Integer
         // for each int.
         Object arrayItem = Array.get(value, i);
         elementAdapter.write(out, arrayItem);
      }
   }
}
