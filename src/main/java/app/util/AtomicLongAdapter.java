/*
 * Converts between an AtomicLong and its plain long value, passing the work to a wrapped adapter
 * for both writing and reading.
 */
package app.util;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongAdapter extends TypeAdapter<AtomicLong> {
  public final TypeAdapter delegate;

  public AtomicLongAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public void write(JsonWriter2 out, AtomicLong value) throws IOException {
    delegate.write(out, value.get());
  }

  @Override
  public AtomicLong read(JsonReader in) throws IOException {
    // Any Number the delegate returns is accepted, and longValue truncates fractions, so 3.9
    // becomes 3.
    Number value = (Number) delegate.read(in);
    return new AtomicLong(value.longValue());
  }
}
