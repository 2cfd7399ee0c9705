package app.util;

/** The sub-modes of PDF417's text compaction, and the one-character shifts into two of them. */
public enum TextMode {
  ALPHA,
  LOWER,
  MIXED,
  PUNCT,
  ALPHA_SHIFT,
  PUNCT_SHIFT
}
