/*
 * Converts a java.util.Date into a java.sql.Date with the same millisecond time.
 */
package app.util;

import java.sql.Date;

public class SqlDateConverter extends DateTypeAdapter3<Date> {
    public SqlDateConverter(Class clazz) {
      super(clazz);
    }
    @Override
    public Date convert(java.util.Date d) {
      return new Date(d.getTime());
    }
}
