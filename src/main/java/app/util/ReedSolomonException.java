package app.util;

/** The Reed-Solomon decoder found more errors than it can correct. */
public class ReedSolomonException extends ImageException {

  public static final ReedSolomonException INSTANCE = new ReedSolomonException();

  public static ReedSolomonException create() {
    return INSTANCE;
  }
}
