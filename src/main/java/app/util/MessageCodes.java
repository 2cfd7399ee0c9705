package app.util;

/** The {@code what} codes of the messages between the camera, the frame decoder's thread and the scanner view. */
public final class MessageCodes {
  private MessageCodes() {}

  /** To the decoder's thread: a preview frame to decode (obj: the {@link PreviewFrame}). */
  public static final int RESPONSE = 1;
  /** To the decoder's thread: the camera gave no frame; ask again. */
  public static final int ERROR = 2;
  /** To the view: a code was read (obj: the {@link DecodeOutcome}). */
  public static final int RESULT = 3;
  /** To the view: nothing was read in a frame. */
  public static final int IGNORED = 4;
  /** To the view: the points the reader saw in a frame (obj: a list of {@link ResultPoint}s). */
  public static final int RESULT_LIST = 5;
  /** To the view: the camera failed (obj: the exception). */
  public static final int CAMERA_ERROR = 6;
  /** To the preview view: the preview size picked for the camera (obj: the {@link Candidate}). */
  public static final int MSG_CANDIDATE = 7;
  /** To the preview view: the camera failed (obj: the exception). */
  public static final int MSG_ERROR = CAMERA_ERROR;
  /** To the preview view: the camera closed. */
  public static final int MSG_COMPLETE = 8;
}
