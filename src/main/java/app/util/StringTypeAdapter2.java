/*
 * Reads JSON values as strings, turning a JSON null into null and a boolean into its text form.
 */
package app.util;

import java.io.IOException;

public class StringTypeAdapter2 extends TypeAdapter<String> {
  @Override public String read(JsonReader in) throws IOException {
      JsonToken p=in.peek();
    if (p==JsonToken.NULL) {
      // The null token must be consumed so the reader moves past it.
      in.nextNull();
      return null;
    }
    /* booleans are read as their string form */
    if (p==JsonToken.BOOLEAN) {
      // For example, true becomes the string "true".
      return Boolean.toString(in.nextBoolean());
    }
    return in.nextString();
  }
  @Override public void write(JsonWriter2 out,String value) throws IOException {
    out.value(value);
  }
}
