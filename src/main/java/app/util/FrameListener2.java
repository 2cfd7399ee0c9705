package app.util;

/** Callback invoked when a new frame is ready. */
public interface FrameListener2 {
  void onFrameReady();
}
