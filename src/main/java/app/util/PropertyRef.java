package app.util;

/**
 * What a {@link CodeResolver} hands back for a port: the server builder it made, or the reason it
 * could make none.
 */
public final class PropertyRef {

  public final ErrorHandler3<?> builder;
  public final String error;

  private PropertyRef(ErrorHandler3<?> builder, String error) {
    this.builder = builder;
    this.error = error;
  }

  /** A result that holds no builder, only the reason why. */
  public static PropertyRef ofName(String error) {
    return new PropertyRef(null, Preconditions6.checkNotNull(error));
  }
}
