/*
 * A function that turns a reflected Type into its name text through the shared TypeNameFormatter
 * instance.
 */
package app.util;

import java.lang.reflect.Type;

public class TypeNameConverter implements Function5<Type, String> {
   @Override
   public String apply(Type type) {
      return TypeNameFormatter.INSTANCE.format(type);
   }
}
