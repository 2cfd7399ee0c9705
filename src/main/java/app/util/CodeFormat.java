package app.util;

/** The barcode symbologies the writers and readers know. */
public enum CodeFormat {
  AZTEC,
  CODABAR,
  CODE_39,
  CODE_93,
  CODE_128,
  DATA_MATRIX,
  EAN_8,
  EAN_13,
  ITF,
  MAXICODE,
  PDF_417,
  QR_CODE,
  RSS_14,
  RSS_EXPANDED,
  UPC_A,
  UPC_E,
  EXTENSION,
  /** A QR code whose contents carry a fixed prefix (QrCodeWriter2). */
  PREFIXED_QR;

  // Other names the callers use for the same symbologies.
  public static final CodeFormat QR = QR_CODE;
  public static final CodeFormat BARCODE = CODE_128;
  public static final CodeFormat HEX_GRID = MAXICODE;
  public static final CodeFormat FULL_CODE = EAN_13;
  public static final CodeFormat TRIMMED_CODE = UPC_A;
  public static final CodeFormat missingCount = EAN_8;
  public static final CodeFormat SMALL_CODE = UPC_E;
  public static final CodeFormat TWO_DIGIT_EXTENSION = EXTENSION;
}
