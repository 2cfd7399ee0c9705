package app.util;

/**
 * Closes the given body and returns null.
 */
public final class CloseFunction implements ResponseConverter<ContentBody, Void> {
  public static final CloseFunction INSTANCE = new CloseFunction();

  @Override
  public Void convert(ContentBody result) {
    result.close();
    return null;
  }
}
