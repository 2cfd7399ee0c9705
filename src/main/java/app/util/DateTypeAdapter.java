/*
 * Adapter for java.util.Date whose convert returns the given Date itself, unchanged.
 */
package app.util;

import java.util.Date;

public class DateTypeAdapter extends DateTypeAdapter3<Date> {
  public DateTypeAdapter(Class clazz) {
    super(clazz);
  }

  @Override
  public Date convert(Date date) {
    return date;
  }
}
