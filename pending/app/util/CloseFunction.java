package app.util;

/**
 * Closes the given body and returns null.
 */
public final class CloseFunction implements ResponseConverter<ClosableBody, Void> {
  public static final CloseFunction INSTANCE = new CloseFunction();

  @Override
  public Void apply(ClosableBody result) {
    result.close();
    return null;
  }
}
