package app.util;

/** What kind of content a parsed barcode holds. */
public enum Constants3 {
  TEXT,
  STRING,
  RECORD,
  DEFAULT,
  DEFAULT_CODE,
  URI,
  SMS,
  ADDRESS_BOOK,
  WIFI,
  CALENDAR
}
