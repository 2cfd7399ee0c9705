package app.util;

/** How a PDF417 encoder compacts its text: chosen per segment (AUTO), or one mode throughout. */
public enum ErrorCorrectionLevel {
  AUTO,
  TEXT,
  BYTE,
  NUMERIC;

  /** @return the mode by name, in any case */
  public static ErrorCorrectionLevel fromString(String name) {
    return valueOf(name.trim().toUpperCase(java.util.Locale.ROOT));
  }
}
