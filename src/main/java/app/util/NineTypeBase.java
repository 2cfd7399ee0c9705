package app.util;

/** A writer of UPC and EAN codes: their quiet zone is nine modules. */
public abstract class NineTypeBase extends BarcodeWriter {

  @Override
  public int getDefaultMargin() {
    return 9;
  }
}
