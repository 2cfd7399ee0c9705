package app.util;

/**
 * Matcher that matches ISO control characters and nothing else.
 */
public final class ControlCharMatcher extends NamedConstant {
  public static final ControlCharMatcher INSTANCE = new ControlCharMatcher();

  public ControlCharMatcher() {
    super(ApkPathResolver.decodeXorText("", (short)(MersenneTwister.getSeedInt() ^ 0xffffc4be)));
  }

  @Override
  public boolean matches(char c) {
    return c <= '\u001f' || (c >= '\u007f' && c <= '\u009f');
  }
}
