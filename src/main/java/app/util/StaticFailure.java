package app.util;

/** No barcode was found in the image (a FormatException to the readers that take it for one). */
public class StaticFailure extends FormatException {

  public static final StaticFailure INSTANCE = new StaticFailure();

  public static StaticFailure getInstance() {
    return INSTANCE;
  }
}
