/*
 * Decides once, when the class loads, whether a class named by a string built at runtime can be
 * loaded, and publishes the result as available. If it can, the SQL date and timestamp adapters
 * and three adapter factories are set. Otherwise all five stay null, so callers must check
 * available or test for null first.
 */
package app.util;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Type adapter factories for date/time types.
 */
public final class TypeSupport {
  public static final boolean available;
  static {
    short key = (short) (NonceSeed.get() ^ 0xffffa0f2);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.of(codePoint);
      codePoints[i] = mapper.toCodePoint((key ^ i) + mapper.toValue(codePoint));
      i++;
    }
    String customClassStr = new String(codePoints, 0, i);
    boolean tryDateTimeTypes;
    try {
      // Only loading is tested. ClassNotFoundException clears the flag, while other errors
      // propagate out of the static initializer.
      Class.forName(customClassStr);
      tryDateTimeTypes = true;
    } catch (ClassNotFoundException e) {
      //class not found - do not try any date/time types
      tryDateTimeTypes = false;
    }

    available = tryDateTimeTypes;

    // Sql type adapters
    if(available) {
      dateAdapter = new SqlDateConverter(Date.class);
      timestampAdapter = new SqlTimestampType(Timestamp.class);
      dateFactory = SqlDateTypeAdapter.FACTORY;
      timeFactory = SqlTimeAdapter.FACTORY;
      timestampFactory = TimestampFactory.FACTORY;
    } else {
      dateAdapter = null;
      timestampAdapter = null;
      dateFactory = null;
      timeFactory = null;
      timestampFactory = null;
    }
  }

  /**
   * These declarations must stay without initializers, because an initializer here would run after
   * the static block above and overwrite its assignments.
   */
  public static DateTypeAdapter3<? extends java.util.Date> dateAdapter;
  public static DateTypeAdapter3<? extends java.util.Date> timestampAdapter;
  public static TypeAdapterFactory dateFactory;
  public static TypeAdapterFactory timeFactory;
  public static TypeAdapterFactory timestampFactory;
}
