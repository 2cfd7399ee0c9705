package app.util;

@SuppressWarnings("serial")
public final class UnsupportedOp extends UnsupportedOperationException {
  /**
   * Creates a new instance with {@code null} as its detail message.
   */
  public UnsupportedOp() {
    super();
  }
}
