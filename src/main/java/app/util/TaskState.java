package app.util;

/** Where a decoding worker (TaskRunner2) stands. */
public enum TaskState {
  NEW,
  IDLE,
  BUSY,
  RUNNING,
  FINISHED,
  STOPPED
}
