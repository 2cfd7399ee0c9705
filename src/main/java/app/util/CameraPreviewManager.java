package app.util;

import android.hardware.Camera;

/**
 * Runs an opened camera's preview (called on the camera's thread) and hands single preview frames, NV21,
 * to the frame decoder's callback.
 */
public class CameraPreviewManager {
  public final Camera camera;
  public final int width;
  public final int height;
  public final int rotation;
  public boolean previewing;

  public CameraPreviewManager(Camera camera, int width, int height, int rotation) {
    this.camera = camera;
    this.width = width;
    this.height = height;
    this.rotation = rotation;
  }

  /** Starts the preview. */
  public void send() {
    if (!previewing) {
      camera.startPreview();
      previewing = true;
    }
  }

  /** Hands the next preview frame to the callback, or an error when the preview doesn't run. */
  public void requestFrame(final ErrorCallback callback) {
    if (!previewing) {
      callback.onError(new IllegalStateException("The preview is not running."));
      return;
    }
    camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
      @Override
      public void onPreviewFrame(byte[] data, Camera previewCamera) {
        if (data == null) {
          callback.onError(new IllegalStateException("The camera gave no frame."));
        } else {
          callback.onResponse(new PreviewFrame(data, width, height, rotation));
        }
      }
    });
  }
}
