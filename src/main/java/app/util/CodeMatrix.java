package app.util;

/** The modules of a barcode as MultiFormatWriter (and the app's CodeWriter) hands it out. */
public class CodeMatrix extends BitMatrix2 {

  public CodeMatrix(BitMatrix2 source) {
    super(source);
  }
}
