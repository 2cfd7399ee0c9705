package app.util;

/** Marks CameraSizeAreaComparator's constructor that takes it as one that only forwards to the other. */
public final class CameraAccess {

  private CameraAccess() {
  }
}
