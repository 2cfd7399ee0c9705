package app.util;

/** A barcode was found but its error correction could not restore its codewords. */
public final class ErrorCorrectionException extends ReedSolomonException {

  public static final ErrorCorrectionException INSTANCE = new ErrorCorrectionException();

  public static ErrorCorrectionException getInstance() {
    return INSTANCE;
  }
}
