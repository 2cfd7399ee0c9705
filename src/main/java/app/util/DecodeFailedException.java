package app.util;

/** No barcode was found in the image. */
public class DecodeFailedException extends StaticFailure {

  public static final DecodeFailedException INSTANCE = new DecodeFailedException();

  public static DecodeFailedException getInstance() {
    return INSTANCE;
  }
}
