package app.util;

/** The focus a scan asks of the camera: PRIMARY continuous focus where the camera has it, else automatic. */
public enum FocusRequest {
  PRIMARY,
  SECONDARY
}
