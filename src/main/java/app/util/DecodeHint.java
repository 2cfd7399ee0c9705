package app.util;

/** Hints that a reader takes. */
public enum DecodeHint {
  /** the image holds only the barcode, unrotated, with a quiet zone around it */
  PURE_BARCODE,
  /** a Collection of CodeFormat to look for */
  POSSIBLE_FORMATS,
  ALLOWED_FORMATS,
  TRY_HARDER,
  CHARACTER_SET,
  /** a listener told of possible result points */
  POINT_CALLBACK,
  LISTENER,
  DEFAULT_KEY
}
