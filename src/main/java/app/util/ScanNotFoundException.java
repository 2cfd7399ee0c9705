package app.util;

/** No barcode was found in the image. */
public final class ScanNotFoundException extends DecodeFailedException {

  public static final ScanNotFoundException INSTANCE = new ScanNotFoundException();

  public static ScanNotFoundException getInstance() {
    return INSTANCE;
  }
}
