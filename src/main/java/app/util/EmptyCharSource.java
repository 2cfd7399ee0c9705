package app.util;

/** The {@link CharSource} with no characters. */
public final class EmptyCharSource extends StringCharSource {

  private static final EmptyCharSource INSTANCE = new EmptyCharSource();

  private EmptyCharSource() {
    super("");
  }

  public static EmptyCharSource getInstance() {
    return INSTANCE;
  }
}
