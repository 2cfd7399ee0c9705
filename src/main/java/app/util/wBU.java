package app.util;

/** The information bits of an RSS Expanded symbol don't have the size their encodation method gives. */
public final class wBU extends FormatException {

  public static final wBU INSTANCE = new wBU();

  static {
    INSTANCE.setStackTrace(ImageException.NO_STACK_TRACE);
  }

  public static wBU getInstance() {
    return INSTANCE;
  }

  public static wBU lr() {
    return INSTANCE;
  }
}
