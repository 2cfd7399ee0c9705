package app.util;

/** Metadata a reader attaches to a ScanResult. */
public enum HintType {
  BYTE_SEGMENTS,
  ERROR_CORRECTION_LEVEL,
  EXTRA_INFO,
  EXTRA_STRING,
  EXTENSION_NUMBER,
  STRUCTURED_APPEND_SEQUENCE,
  STRUCTURED_APPEND_PARITY
}
