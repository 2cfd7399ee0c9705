/*
 * Converts java.sql.Time to and from JSON strings with one SimpleDateFormat per adapter, mapping
 * JSON null to Java null.
 */
package app.util;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
  public static final TypeAdapterFactory FACTORY = new SqlTimeAdapterFactory();

  public final DateFormat dateFormat = new SimpleDateFormat(
          StringDecoderC.decodeWithKeys("", (short) (KeySeedSource.seedValue() ^  0xffffdb9f), (short) (KeySeedSource.seedValue() ^  0xffffbe5f)));

  public SqlTimeAdapter(SqlTimeAdapterFactory factory) {
    this();
  }

  public SqlTimeAdapter() {
  }

  /**
   * Both methods are synchronized because SimpleDateFormat is not thread-safe and this instance is
   * shared across calls.
   */
  @Override public synchronized Time read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }
    try {
      Date date = dateFormat.parse(reader.nextString());
      return new Time(date.getTime());
    } catch (ParseException e) {
      // A parse failure becomes an unchecked ChainedRuntimeException that wraps the
      // ParseException.
      throw new ChainedRuntimeException(e);
    }
  }

  @Override public synchronized void write(JsonWriter2 writer, Time value) throws IOException {
    writer.value(value == null ? null : dateFormat.format(value));
  }
}
