/*
 * Writes a value as a query parameter, using the converter's string form, a null second argument
 * and the escape flag.
 */
package app.util;

import java.io.IOException;

import javax.annotation.Nullable;

public final class FieldAdapter<T> extends TypeAdapter2<T> {
  public final ResponseConverter<T, String> converter;
  public final boolean escape;

  public FieldAdapter(ResponseConverter<T, String> converter, boolean escape) {
    this.converter = converter;
    this.escape = escape;
  }

  @Override public void write(FormRequestBuilder writer, @Nullable T value) throws IOException {
    // A null value adds no parameter at all, rather than an empty one.
    if (value == null) return;
    writer.addQueryParam(converter.convert(value), null, escape);
  }
}
