package app.util;

import android.os.Handler;
import android.os.Message;

/**
 * The camera a scanner previews from: its preview manager runs on the camera's thread (the handler given);
 * frames go to the frame decoder's callback, failures to the error handler.
 */
public class ReportHelper {
  public static final String TAG = ReportHelper.class.getSimpleName();

  public final CameraPreviewManager reporter;
  public final Handler cameraHandler;
  public Handler errorHandler;

  public ReportHelper(CameraPreviewManager reporter, Handler cameraHandler) {
    this.reporter = reporter;
    this.cameraHandler = cameraHandler;
  }

  public static String getTag() {
    return TAG;
  }

  public static CameraPreviewManager getReporter(ReportHelper helper) {
    return helper.reporter;
  }

  /** Tells the error handler, when one is set, that the camera failed. */
  public static void reportError(ReportHelper helper, Exception error) {
    if (helper.errorHandler != null) {
      Message.obtain(helper.errorHandler, MessageCodes.CAMERA_ERROR, error).sendToTarget();
    }
  }

  /** Starts the preview on the camera's thread. */
  public void startPreview() {
    cameraHandler.post(new ReportTask3(this));
  }

  /** Asks the camera, on its thread, for the next preview frame. */
  public void requestData(final ErrorCallback callback) {
    cameraHandler.post(new Runnable() {
      @Override
      public void run() {
        reporter.requestFrame(callback);
      }
    });
  }
}
