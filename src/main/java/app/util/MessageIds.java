package app.util;

/** The codes the frame decoder ({@link BackgroundWorker}) sends to its result handler: the view's codes. */
public final class MessageIds {
  private MessageIds() {}

  public static final int RESULT_FOUND = MessageCodes.RESULT;
  public static final int RESULT_MISSING = MessageCodes.IGNORED;
  public static final int POINTS_FOUND = MessageCodes.RESULT_LIST;
}
