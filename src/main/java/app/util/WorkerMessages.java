package app.util;

/** The codes the frame decoder's thread ({@link DispatchHandler}) acts on: the ones the camera's callback sends. */
public final class WorkerMessages {
  private WorkerMessages() {}

  public static final int MSG_PROCESS = MessageCodes.RESPONSE;
  public static final int MSG_SCHEDULE = MessageCodes.ERROR;
}
