package app.util;

import java.text.DateFormat;
import java.util.Date;

/** Creates adapter factories for some sub-type of java.util.Date. */
public abstract class DateTypeAdapter3<T extends Date> {

  /** Type for plain java.util.Date values. */
  public static final DateTypeAdapter3<Date> DEFAULT = new DateTypeAdapter(Date.class);

  public final Class<T> valueClass;

  public DateTypeAdapter3(Class<T> valueClass) {
    this.valueClass = valueClass;
  }

  /** Converts a Date value into the adapted type. */
  public abstract T convert(Date src);

  private TypeAdapterFactory createFactory(DateTypeAdapter2<T> adapter) {
    return TypeAdapters.newFactory(valueClass, adapter);
  }

  /**
   * Creates an adapter factory for adapting some sub-type of java.util.Date with specified
   * pattern.
   */
  public final TypeAdapterFactory forPattern(String pattern) {
    return createFactory(new DateTypeAdapter2<T>(this, pattern));
  }

  /** Creates an adapter factory for adapting some sub-type of java.util.Date with given style. */
  public final TypeAdapterFactory forStyle(int style) {
    return createFactory(new DateTypeAdapter2<T>(this, style));
  }

  /**
   * Creates an adapter factory for adapting some sub-type of java.util.Date with given dateStyle
   * and timeStyle.
   */
  public final TypeAdapterFactory forStyles(int dateStyle, int timeStyle) {
    return createFactory(new DateTypeAdapter2<T>(this, dateStyle, timeStyle));
  }

  /**
   * Creates an adapter factory for adapting some sub-type of java.util.Date with default style
   * (both for date and time)
   */
  public final TypeAdapterFactory forDefaultStyle() {
    return createFactory(new DateTypeAdapter2<T>(this, DateFormat.DEFAULT, DateFormat.DEFAULT));
  }
}
