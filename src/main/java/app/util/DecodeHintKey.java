package app.util;

/** Hints that a writer takes (CodeDecoder.decodeWithHints). */
public enum DecodeHintKey {
  /** an error-correction level, by name or number */
  ERROR_CORRECTION,
  CHARACTER_SET,
  /** the margin (quiet zone) in modules, or Insets for PDF417 */
  MARGIN,
  GS1_FORMAT,
  SIZE,
  QUIET_ZONE
}
