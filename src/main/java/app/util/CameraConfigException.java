package app.util;

/** The camera cannot be set up as asked (no preview size, no camera of that facing...). */
public class CameraConfigException extends RuntimeException {

  public CameraConfigException(String message) {
    super(message);
  }
}
