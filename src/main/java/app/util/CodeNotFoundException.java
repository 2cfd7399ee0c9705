package app.util;

/** No barcode was found in the image. */
public final class CodeNotFoundException extends StaticFailure {

  public static final CodeNotFoundException INSTANCE = new CodeNotFoundException();

  public static CodeNotFoundException getInstance() {
    return INSTANCE;
  }
}
